package com.quanevan.tyty.qpinst.ui.course.timetable;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

import java.util.Date;

/**
 * The signed-in user's timetable.
 */
public class CourseTimetableSubview extends Subview {
    public CourseTimetableSubview(BaseActivity activity) {
        super(activity);
    }

    /** Shows the timetable of that date. */
    public void setDate(Date date) {
    }
}
