package com.quanevan.tyty.inst.ui.select.media.subview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The cell of a share in a share list.
 */
public class ShareItemView extends FrameLayout {

    public ShareItemView(Context context) {
        super(context);
    }
}
