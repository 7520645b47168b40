/*
 * Apply types a module may carry; teaching is the only one.
 */
package com.quanevan.service.apppages.model;

public enum eApplyType {
    teaching
}
