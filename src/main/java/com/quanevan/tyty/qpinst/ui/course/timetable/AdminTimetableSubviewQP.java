package com.quanevan.tyty.qpinst.ui.course.timetable;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The institution's timetable, as its course admins see it.
 */
public class AdminTimetableSubviewQP extends Subview {
    public AdminTimetableSubviewQP(BaseActivity activity) {
        super(activity);
    }
}
