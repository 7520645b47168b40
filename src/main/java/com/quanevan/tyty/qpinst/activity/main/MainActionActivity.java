package com.quanevan.tyty.qpinst.activity.main;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A page of the main panel that the app holds no screen for: the action names it.
 */
public class MainActionActivity extends BaseActivity {

    public static void start(Activity activity, String action) {
        Intent intent = new Intent(activity, MainActionActivity.class);
        intent.putExtra("action", action);
        activity.startActivity(intent);
    }
}
