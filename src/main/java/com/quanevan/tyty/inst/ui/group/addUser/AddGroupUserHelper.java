/*
 * Adds a list of users to a group while a progress indicator shows, then tells the callback
 * whether the response check passed.
 */
package com.quanevan.tyty.inst.ui.group.addUser;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.FinishCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.h;

/** Adds users to a group. */
public class AddGroupUserHelper {
    private final BaseActivity activity;

    public AddGroupUserHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public void addUsers(String groupId, List<String> userIds, FinishCallback callback) {
        activity.showProgress();
        Services.social.addGroupUsers(groupId, userIds, (response, e) -> {
            // Progress is hidden on success and failure alike; the callback is always called, with
            // false when the check fails.
            activity.hideProgress();
            callback.onFinish(ResponseChecker.check(activity, response, e, h.c(R.string.button_t_jia), true));
        });
    }
}
