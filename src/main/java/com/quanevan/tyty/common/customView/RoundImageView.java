/*
 * Clips an ImageView to the rounded rectangle that its outline provider draws.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An image with round corners.
 */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is a tenth of the current width and is recomputed on every outline
                // request: a view 200 pixels wide gets 20-pixel corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getWidth() / 10f);
            }
        });
    }
}
