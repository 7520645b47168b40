/*
 * Starts the show's record screen and waits for its result. The intent carries the show, the user
 * when one is given, and the isSelf and isReview flags, and the callback receives the result.
 */
package com.quanevan.tyty.inst.activity;

import com.quanevan.common.UI.activity.ActivityLauncher;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.media.model.SShow;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.tools.IntentHelper;

import android.content.Intent;

/**
 * The record page of a show.
 */
public class UserRecordActivity extends BaseActivity {

    public static void start(BaseActivity activity, SUser user, SShow show, boolean isSelf, boolean isReview, ActivityLauncher.Callback callback) {
        Intent intent = new Intent(activity, UserRecordActivity.class);
        IntentHelper.putExtra(intent, show);
        // A null user is left out, so the intent then carries no user extra.
        if (user != null) {
            IntentHelper.putExtra(intent, user);
        }
        intent.putExtra("isSelf", isSelf);
        intent.putExtra("isReview", isReview);
        activity.startForResult(intent, callback);
    }
}
