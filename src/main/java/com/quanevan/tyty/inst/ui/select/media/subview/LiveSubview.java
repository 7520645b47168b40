/*
 * A page for live courseware, a Subview built on the given activity and handed the host activity
 * as well.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * Live courseware.
 */
public class LiveSubview extends Subview {

    public LiveSubview(BaseActivity activity, SelectContentActivity host) {
        super(activity);
    }
}
