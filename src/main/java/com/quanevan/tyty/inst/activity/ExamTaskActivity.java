/*
 * Starts the share's task screen and waits for its result. The share is packed through
 * IntentHelper together with the isOther and isReview flags.
 */
package com.quanevan.tyty.inst.activity;

import android.content.Intent;

import com.quanevan.common.UI.activity.ActivityResultHelper;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.tools.IntentHelper;

/**
 * The task page of a dubbing share.
 */
public class ExamTaskActivity extends BaseActivity {

    public static void start(BaseActivity activity, SShare share, boolean isOther, boolean isReview, ActivityResultHelper.OnActivityResultListener listener) {
        Intent intent = new Intent(activity, ExamTaskActivity.class);
        IntentHelper.putExtra(intent, share);
        intent.putExtra("isOther", isOther);
        intent.putExtra("isReview", isReview);
        // startForResult on the calling activity delivers the screen's result to the given
        // listener.
        activity.startForResult(intent, listener);
    }
}
