/*
 * A class timetable subview. The constructor casts the plain Activity to BaseActivity for Subview,
 * so passing any other Activity throws ClassCastException. The attach, stop and restart hooks do
 * nothing.
 */
package com.quanevan.tyty.inst.ui.course.timetable;

import android.app.Activity;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.NavigationSubview;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.inst.ui.user.info.listener.SubviewCloseable;

/**
 * A class's timetable, opened at its sub-tab.
 */
public class TimetableSubview extends Subview {
    public TimetableSubview(Activity activity, SGroupInfo group, int subTabIndex) {
        super((BaseActivity) activity);
    }

    public void attach(NavigationSubview stack, SubviewCloseable closer) {
    }

    public void stop() {
    }

    public void restart() {
    }
}
