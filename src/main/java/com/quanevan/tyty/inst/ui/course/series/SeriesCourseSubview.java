/*
 * A subview built on the activity passed in, which goes straight to Subview's constructor
 * alongside the title.
 */
package com.quanevan.tyty.inst.ui.course.series;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The series courses.
 */
public class SeriesCourseSubview extends Subview {
    public SeriesCourseSubview(BaseActivity activity, String title) {
        super(activity);
    }
}
