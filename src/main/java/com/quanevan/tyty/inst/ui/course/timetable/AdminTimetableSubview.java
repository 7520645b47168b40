package com.quanevan.tyty.inst.ui.course.timetable;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The institution's timetable.
 */
public class AdminTimetableSubview extends Subview {

    public AdminTimetableSubview(BaseActivity activity) {
        super(activity);
    }
}
