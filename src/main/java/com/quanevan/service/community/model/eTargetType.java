/*
 * Kinds of target; inst_class is the one constant it has.
 */
package com.quanevan.service.community.model;

public enum eTargetType {
    inst_class
}
