package com.quanevan.tyty.common.ui;

import android.content.Context;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

public class ViewUtils {

    /** A dimension in design pixels, scaled to the screen's height. */
    public static float getDimensionPx(Context context, int dimenRes) {
        return AutoUtils.getPercentHeightSize(context.getResources().getDimensionPixelSize(dimenRes));
    }

    /** Gives the text the app's font. */
    public static void styleTextView(TextView textView) {
        textView.setTypeface(FontHelper.typeface);
    }
}
