/*
 * Opens the timetable screen through start, which launches it from the given activity with an
 * intent that carries no extras.
 */
package com.quanevan.tyty.inst.ui.course.timetable;

import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Today's courses of the signed-in user.
 */
public class MyTimetableActivity extends BaseActivity {

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, MyTimetableActivity.class);
        activity.startActivity(intent);
    }
}
