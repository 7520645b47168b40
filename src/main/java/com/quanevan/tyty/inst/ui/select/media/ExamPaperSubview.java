package com.quanevan.tyty.inst.ui.select.media;

import android.view.View;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The exam paper library.
 */
public class ExamPaperSubview extends Subview {

    public ExamPaperSubview(BaseActivity activity, SelectContentActivity host) {
        super(activity);
    }

    /** A tap on the tab button. */
    public void onTabTouched(View tab) {
    }
}
