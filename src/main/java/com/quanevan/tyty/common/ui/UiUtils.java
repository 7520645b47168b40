package com.quanevan.tyty.common.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class UiUtils {

    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static Typeface getTypeface(Context context) {
        return FontHelper.typeface;
    }

    /** Gives every text of the view the app's typeface. */
    public static void setupView(Activity activity, View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(getTypeface(activity));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupView(activity, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
