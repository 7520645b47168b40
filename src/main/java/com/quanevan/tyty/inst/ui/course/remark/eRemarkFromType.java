package com.quanevan.tyty.inst.ui.course.remark;

/**
 * Where after-class remarks are opened from.
 */
public enum eRemarkFromType {
    fromClass
}
