package com.quanevan.tyty.inst.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.FinishCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.service.user.model.AuthResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/**
 * Signs the app in with an auth answer: its token becomes the saved session and the account's
 * profile is loaded into AppConfig. A flow given an action broadcasts it on complete().
 */
public class AccountSwitcher {
    private final BaseActivity activity;
    private String targetPackage;
    private String action;

    public AccountSwitcher(BaseActivity activity) {
        this.activity = activity;
    }

    /** An empty targetPackage sends the action to this app. */
    public void setAction(String targetPackage, String action) {
        this.targetPackage = targetPackage;
        this.action = action;
    }

    public void login(AuthResponse auth, boolean showProgress, FinishCallback callback) {
        GlobalConfig.user.session.token = auth.token;
        AppConfig.settings.save();
        if (showProgress) {
            activity.showProgress();
        }
        Services.userService.getMyProfile((response, exception) -> {
            if (showProgress) {
                activity.hideProgress();
            }
            boolean success = ResponseChecker.check(activity, response, exception, h.c(R.string.message_tst_get_person_info), true, true);
            if (success) {
                AppConfig.account.update(response);
            }
            callback.onFinish(success);
        });
    }

    public void complete() {
        if (action != null) {
            String target = TextUtils.isEmpty(targetPackage) ? activity.getPackageName() : targetPackage;
            activity.sendBroadcast(new Intent(action).setPackage(target));
        }
    }
}
