/*
 * Opens the homework review screen in one of two ways. From a show and its reviewer, no result is
 * expected. From a share, it takes an isReview flag and a listener that receives the result.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.ActivityResultHelper;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.media.model.SShow;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.tools.IntentHelper;

/**
 * The teacher's review page of a homework show.
 */
public class CustomeHomeworkReviewActivity extends BaseActivity {

    public static void start(Activity activity, SShow show, SUser reviewer) {
        Intent intent = new Intent(activity, CustomeHomeworkReviewActivity.class);
        // Both objects go in through IntentHelper; the screen is started with startActivity, so no
        // result comes back.
        IntentHelper.putExtra(intent, show);
        IntentHelper.putExtra(intent, reviewer);
        activity.startActivity(intent);
    }

    /** The review page of a shared homework; the listener gets its result. */
    public static void start(BaseActivity activity, SShare share, boolean isReview, ActivityResultHelper.OnActivityResultListener listener) {
        Intent intent = new Intent(activity, CustomeHomeworkReviewActivity.class);
        IntentHelper.putExtra(intent, share);
        // Stored under the literal key isReview, which readers must match.
        intent.putExtra("isReview", isReview);
        activity.startForResult(intent, listener);
    }
}
