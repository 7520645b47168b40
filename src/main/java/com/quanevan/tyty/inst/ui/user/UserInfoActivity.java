package com.quanevan.tyty.inst.ui.user;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A user's page.
 */
public class UserInfoActivity extends BaseActivity {
    /** requestCode below 0: started without waiting for a result. */
    public static void start(Activity activity, String userId, int requestCode) {
        Intent intent = new Intent(activity, UserInfoActivity.class).putExtra("userId", userId);
        if (requestCode < 0) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
