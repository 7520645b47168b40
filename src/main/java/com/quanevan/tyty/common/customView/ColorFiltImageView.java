/*
 * An ImageView whose click toggle and filter reset go straight to setClickable and
 * clearColorFilter.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ColorFiltImageView extends ImageView {
    public ColorFiltImageView(Context context) {
        super(context);
    }

    public ColorFiltImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns clicks on or off without dimming the image. */
    public void setClickableWithOutAlpha(boolean clickable) {
        setClickable(clickable);
    }

    /**
     * Removes any colour filter set on the image, so it draws in its own colours.
     */
    public void resetFilter() {
        clearColorFilter();
    }
}
