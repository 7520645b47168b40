/*
 * A two-tab user page: start puts the user id in the intent, and onCreate reads it back to build
 * an info tab and a works tab.
 */
package com.quanevan.tyty.inst.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.customView.ButtonContainer;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/**
 * A user's page: the user's info and the user's works.
 */
public class UserInfoActivity extends SubviewSplitActivity {

    /** requestCode < 0: a plain start. */
    public static void start(Activity activity, String userId, int requestCode) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        // The "userId" key must match the one onCreate reads; otherwise the page gets a null id.
        intent.putExtra("userId", userId);
        // A negative code, such as the -1 from ShowUserInfoAction.execute, makes a plain start;
        // zero or more starts for a result.
        if (requestCode < 0) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SUser user = new SUser();
        user.userId = getIntent().getStringExtra("userId");
        initViews();
        setTitleText(h.c(R.string.title_user_info));
        ButtonContainer container = (ButtonContainer) findView(R.id.scrollview);
        // Tabs take indices in the order they are added, info at 0 and works at 1, so selectTab(0)
        // opens on the info tab.
        addSubview(container.addPlainButton(this), R.string.title_user_info, new UserInfoPage(this, user.userId));
        addSubview(container.addPlainButton(this), R.string.title_user_works, new UserWorksTabPage(this, user));
        selectTab(0);
    }
}
