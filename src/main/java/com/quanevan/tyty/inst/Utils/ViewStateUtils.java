package com.quanevan.tyty.inst.Utils;

import android.view.View;

public class ViewStateUtils {
    /** An active view shows as selected. */
    public static void setActive(boolean active, View view) {
        view.setSelected(active);
    }
}
