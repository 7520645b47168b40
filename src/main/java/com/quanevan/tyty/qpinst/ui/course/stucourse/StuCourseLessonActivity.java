/*
 * Opens the screen of lessons each member has left from the given activity, with a plain intent
 * that carries no extras.
 */
package com.quanevan.tyty.qpinst.ui.course.stucourse;

import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The lessons each member has left.
 */
public class StuCourseLessonActivity extends BaseActivity {

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, StuCourseLessonActivity.class);
        activity.startActivity(intent);
    }
}
