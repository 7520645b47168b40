package com.quanevan.tyty.inst.ui.select.media.subview;

import android.view.View;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * Video dubbing content.
 */
public class DubbingSubview extends Subview {

    public DubbingSubview(BaseActivity activity, SelectContentActivity host) {
        super(activity);
    }

    /** Touches on the tab button; the button handles them as usual. */
    public View.OnTouchListener getTouchListener() {
        return (v, event) -> false;
    }
}
