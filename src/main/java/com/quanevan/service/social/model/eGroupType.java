/*
 * The two kinds of group: a plain group or an inst_class.
 */
package com.quanevan.service.social.model;

public enum eGroupType {
    group,
    inst_class
}
