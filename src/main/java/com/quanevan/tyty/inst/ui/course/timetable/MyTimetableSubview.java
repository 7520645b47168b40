package com.quanevan.tyty.inst.ui.course.timetable;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

import java.util.Date;

/**
 * The signed-in user's timetable.
 */
public class MyTimetableSubview extends Subview {
    public MyTimetableSubview(BaseActivity activity) {
        super(activity);
    }

    /** Shows the timetable of the week of that date. */
    public void showDate(Date date) {
    }
}
