/*
 * Recorded works, shown as a Subview on the given activity, which is handed a record listener and
 * a share listener.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.select.media.iListener.RecordListener;
import com.quanevan.tyty.inst.ui.select.media.iListener.ShareListener;

/**
 * Recorded works.
 */
public class RecordProductSubview extends Subview {

    public RecordProductSubview(BaseActivity activity, RecordListener recordListener, ShareListener shareListener) {
        super(activity);
    }
}
