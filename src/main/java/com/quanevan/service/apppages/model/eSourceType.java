/*
 * Source types of a module; custom is the only one.
 */
package com.quanevan.service.apppages.model;

public enum eSourceType {
    custom
}
