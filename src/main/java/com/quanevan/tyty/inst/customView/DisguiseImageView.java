/*
 * A plain ImageView subclass with only the constructor used when it is inflated from XML.
 */
package com.quanevan.tyty.inst.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DisguiseImageView extends ImageView {
    public DisguiseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
