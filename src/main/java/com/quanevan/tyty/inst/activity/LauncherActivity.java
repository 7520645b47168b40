package com.quanevan.tyty.inst.activity;

import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;
import stubs.signin.SignIn;

/**
 * The start: signs in, then asks for a subject until one has been chosen.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SignIn().signIn((auth, exception) -> {
            if (!ResponseChecker.check(this, auth, exception, h.c(R.string.message_tst_get_data), true, true)) {
                return;
            }
            new AccountSwitcher(this).login(auth, true, success -> {
                if (success && !AppConfig.settings.enterMainSuccess) {
                    SwitchCampusActivity.start(this, auth, null);
                }
            });
        });
    }
}
