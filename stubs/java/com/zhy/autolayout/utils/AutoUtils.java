/*
 * Stand-in for AutoLayout's size helper (an outside class that no registry serves).
 * Scales design pixels to the screen: widths against a design width, heights against a design
 * height, 1920 x 1080 in landscape and 1080 x 1920 in portrait.
 */
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoUtils {
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** True when the screen is wider than it is tall. */
    public static boolean a() {
        return metrics().widthPixels > metrics().heightPixels;
    }

    public static int getPercentWidthSize(int designWidth) {
        return designWidth * metrics().widthPixels / (a() ? 1920 : 1080);
    }

    public static int getPercentHeightSize(int designHeight) {
        return designHeight * metrics().heightPixels / (a() ? 1080 : 1920);
    }
}
