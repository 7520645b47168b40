package com.quanevan.tyty.inst.ui.course.progress;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/** The course progress of a class. */
public class ProgressSubview extends Subview {
    public ProgressSubview(BaseActivity activity) {
        super(activity);
    }
}
