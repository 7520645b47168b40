/*
 * Opens the system settings screen from any activity, with no extras and no result expected.
 */
package com.quanevan.tyty.inst.activity.main;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The system settings.
 */
public class SystemSettingActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SystemSettingActivity.class));
    }
}
