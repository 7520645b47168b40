package com.quanevan.tyty.inst.ui.course.progress;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * How far each class has got in its courses.
 */
public class CourseProgressSubview extends Subview {
    public CourseProgressSubview(BaseActivity activity) {
        super(activity);
    }
}
