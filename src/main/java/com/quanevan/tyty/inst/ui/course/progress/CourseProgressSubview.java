package com.quanevan.tyty.inst.ui.course.progress;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The classes' progress.
 */
public class CourseProgressSubview extends Subview {

    public CourseProgressSubview(BaseActivity activity) {
        super(activity);
    }
}
