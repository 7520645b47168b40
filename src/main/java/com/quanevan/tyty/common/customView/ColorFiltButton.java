package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ColorFiltButton extends Button {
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
}
