/*
 * The screen for the level test; start() opens it from any Activity with a plain intent that
 * carries no extras.
 */
package com.quanevan.tyty.inst.ui.leveltest;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The level test.
 */
public class LevelTestActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LevelTestActivity.class));
    }
}
