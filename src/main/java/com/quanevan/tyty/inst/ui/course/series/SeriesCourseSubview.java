package com.quanevan.tyty.inst.ui.course.series;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The series courses, under a title.
 */
public class SeriesCourseSubview extends Subview {
    private final String title;

    public SeriesCourseSubview(BaseActivity activity, String title) {
        super(activity);
        this.title = title;
    }
}
