/*
 * A book filter with a single value, all.
 */
package com.quanevan.service.social.model;

public enum eBookType {
    all
}
