/*
 * Stand-in for AutoLayout's size helper (an obfuscated outside class that no registry serves).
 * Scales design pixels to the screen: widths against a design width, heights against a design
 * height, 1920 x 1080 in landscape and 1080 x 1920 in portrait.
 */
package com.zhy.autolayout.c;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class b_2 {
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** True when the screen is wider than it is tall. */
    public static boolean a() {
        return metrics().widthPixels > metrics().heightPixels;
    }

    public static int a(int designWidth) {
        return designWidth * metrics().widthPixels / (a() ? 1920 : 1080);
    }

    public static int d(int designHeight) {
        return designHeight * metrics().heightPixels / (a() ? 1080 : 1920);
    }
}
