/*
 * An enum with one constant, eExam, for the kind of selection shown.
 */
package com.quanevan.tyty.inst.ui.select.media.iListener;

public enum eShowSelectType {
    eExam
}
