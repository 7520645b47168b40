package com.quanevan.tyty.inst.ui.select.group;

/** Told which group was picked. */
public interface GroupSelectListener {
}
