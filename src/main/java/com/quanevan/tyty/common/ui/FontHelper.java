/*
 * Supplies the app's typeface, which is the platform default, and scales text sizes given in
 * design pixels by the screen height through AutoUtils.
 */
package com.quanevan.tyty.common.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

public class FontHelper {
    public static final Typeface typeface = Typeface.DEFAULT;

    /** A text size in design pixels, scaled to the screen. */
    public static float textSize(int designSize) {
        return AutoUtils.getPercentHeightSize(designSize);
    }

    /**
     * The context is not read, and each view gets the same shared typeface.
     */
    public static void applyFont(Context context, TextView... views) {
        for (TextView view : views) {
            view.setTypeface(typeface);
        }
    }
}
