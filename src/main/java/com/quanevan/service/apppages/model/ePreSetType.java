/*
 * Preset types; course is the only value defined.
 */
package com.quanevan.service.apppages.model;

public enum ePreSetType {
    course
}
