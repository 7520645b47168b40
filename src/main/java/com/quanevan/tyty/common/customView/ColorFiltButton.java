package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import androidx.core.widget.TextViewCompat;

public class ColorFiltButton extends Button {
    private float maxTextSize, minTextSize;

    public ColorFiltButton(Context context) {
        super(context);
    }

    public ColorFiltButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clickable or not, with no change to how the button looks. */
    public void setCanClickableWithoutAlpha(boolean clickable) {
        setClickable(clickable);
    }

    /** Draws the button again after its text or state changed. */
    public void refresh() {
        invalidate();
    }

    public void setMaxTextSize(int unit, float size) {
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
    }

    public void setMinTextSize(int unit, float size) {
        minTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
    }

    /** The text shrinks, down to the minimum size, to fit the button. */
    public void setSizeToFit(boolean fit) {
        if (fit && maxTextSize > minTextSize) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, (int) Math.max(1, minTextSize), (int) maxTextSize, 1, TypedValue.COMPLEX_UNIT_PX);
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        }
    }
}
