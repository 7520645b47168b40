package com.quanevan.tyty.inst.ui.course.remark;

/** Where remarks are listed from. */
public enum eRemarkFromType {
    fromClass
}
