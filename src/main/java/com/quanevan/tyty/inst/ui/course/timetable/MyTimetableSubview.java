/*
 * Holds the date the timetable shows, starting as the moment of construction; showDate replaces it
 * and getDate returns the current one.
 */
package com.quanevan.tyty.inst.ui.course.timetable;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

import java.util.Date;

/**
 * The teacher's own timetable, from the date shown.
 */
public class MyTimetableSubview extends Subview {
    private Date date = new Date();

    public MyTimetableSubview(BaseActivity activity) {
        super(activity);
    }

    public void showDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
