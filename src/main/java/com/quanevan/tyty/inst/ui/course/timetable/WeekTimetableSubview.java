package com.quanevan.tyty.inst.ui.course.timetable;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

import java.util.Date;

/**
 * The institution's timetable by week.
 */
public class WeekTimetableSubview extends Subview {
    public WeekTimetableSubview(BaseActivity activity) {
        super(activity);
    }

    /** Shows the timetable of the week of that date. */
    public void showDate(Date date) {
    }
}
