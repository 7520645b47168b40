/*
 * Opens the help picture screen through start, which puts the given type into the intent under the
 * key "type" and then launches it.
 */
package com.quanevan.tyty.inst.ui.course;

import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A help picture; type picks which.
 */
public class ShowHelpPicActivity extends BaseActivity {

    public static void start(BaseActivity activity, int type) {
        Intent intent = new Intent(activity, ShowHelpPicActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
