package com.quanevan.tyty.qpinst.ui.group;

/** Settings of the group screens, applied before one is built. */
public class GroupPanelConfig {
    public static void apply() {
    }
}
