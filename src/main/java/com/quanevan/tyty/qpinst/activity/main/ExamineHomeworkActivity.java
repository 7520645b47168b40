/*
 * Gives the homework-examination screen its entry point: launch starts it from the given activity
 * with a plain intent that carries no extras.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The members' completion of the homework.
 */
public class ExamineHomeworkActivity extends BaseActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ExamineHomeworkActivity.class));
    }
}
