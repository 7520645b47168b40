package com.quanevan.tyty.common.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.customView.ColorFiltButton;

/** Helpers for views. */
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

    /** The largest text size of the app, in pixels. */
    public static float getMaxTextSize(Context context) {
        return getDimension(context, R.dimen.font_text_t3);
    }

    /** Text no larger than the app's largest size. */
    public static void adjustTextSize(Context context, View[] views) {
        for (View view : views) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(text.getTextSize(), getMaxTextSize(context)));
        }
    }

    /** The button's text shrinks to fit it. */
    public static void fitText(ColorFiltButton button) {
        button.setSizeToFit(true);
    }

    /** The app's text size and colour for the views' texts. */
    public static void applyStyle(BaseActivity activity, View... views) {
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(activity.getColor(R.color.ls_color_black));
            }
        }
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
