/*
 * Opens the class moments screen for one group, with the group's id under the "groupId" extra.
 */
package com.quanevan.tyty.inst.activity;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The moments of a class.
 */
public class ClassMomentActivity extends BaseActivity {
    public static void start(Activity activity, String groupId) {
        activity.startActivity(new Intent(activity, ClassMomentActivity.class).putExtra("groupId", groupId));
    }
}
