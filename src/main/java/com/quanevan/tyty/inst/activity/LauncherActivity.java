/*
 * Runs one chain of callbacks at launch. SignIn's answer goes to AccountSwitcher.login, and only
 * when both succeed does the chain go on. The saved enterMainSuccess flag then picks the next
 * step: straight to MainActivity, or first to SwitchCampusActivity, whose OK result leads to
 * MainActivity. openMain sets the flag, so later launches skip the campus step.
 */
package com.quanevan.tyty.inst.activity;

import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.activity.main.MainActivity;

import solid.ren.skinlibrary.b.h;
import stubs.signin.SignIn;

/**
 * The start: signs in, asks for a subject until one has been chosen, then opens the main screen.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SignIn().signIn((auth, exception) -> {
            // A failed check ends the chain here and leaves this screen open.
            if (!ResponseChecker.check(this, auth, exception, h.c(R.string.message_tst_get_data), true, true)) {
                return;
            }
            new AccountSwitcher(this).login(auth, true, success -> {
                if (!success) {
                    return;
                }
                if (AppConfig.settings.enterMainSuccess) {
                    openMain();
                } else {
                    // Any result other than RESULT_OK leaves the launcher open without the main
                    // screen.
                    SwitchCampusActivity.start(this, auth, (resultCode, data) -> {
                        if (resultCode == RESULT_OK) {
                            openMain();
                        }
                    });
                }
            });
        });
    }

    private void openMain() {
        AppConfig.settings.enterMainSuccess = true;
        AppConfig.settings.save();
        MainActivity.start(this);
        finish();
    }
}
