/*
 * Opens one user's info page from an activity, either as a plain start or under a request code.
 */
package com.quanevan.tyty.inst.ui.user;

import android.app.Activity;

import com.quanevan.service.user.model.SUser;

/** Opens a user's page. */
public class ShowUserInfoAction {
    private final Activity activity;
    private final SUser user;

    /**
     * Private, so instances come only from create.
     */
    private ShowUserInfoAction(Activity activity, SUser user) {
        this.activity = activity;
        this.user = user;
    }

    public static ShowUserInfoAction create(Activity activity, SUser user) {
        return new ShowUserInfoAction(activity, user);
    }

    /** The page's result comes back with the request code. */
    public void start(int requestCode) {
        // Reads user.userId, so the user must not be null.
        UserInfoActivity.start(activity, user.userId, requestCode);
    }

    public void execute() {
        // -1 takes the plain-start branch of UserInfoActivity.start, so no result comes back.
        start(-1);
    }
}
