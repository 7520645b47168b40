/*
 * Range types given to a module; teach is the only one.
 */
package com.quanevan.service.apppages.model;

public enum eMainModuleRangeType {
    teach
}
