/*
 * Kinds of moment; class_moment is the one constant it has.
 */
package com.quanevan.service.community.model;

public enum eMomentType {
    class_moment
}
