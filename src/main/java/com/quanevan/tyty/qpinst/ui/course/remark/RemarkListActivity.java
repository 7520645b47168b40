/*
 * Opens the remarks screen from the given activity with a plain intent that carries no extras.
 */
package com.quanevan.tyty.qpinst.ui.course.remark;

import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The remarks on lectures.
 */
public class RemarkListActivity extends BaseActivity {

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, RemarkListActivity.class);
        activity.startActivity(intent);
    }
}
