package com.quanevan.tyty.inst.ui.course.timetable;

import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The rules by which live lessons are charged.
 */
public class CourseChargeActivity extends BaseActivity {

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, CourseChargeActivity.class);
        activity.startActivity(intent);
    }
}
