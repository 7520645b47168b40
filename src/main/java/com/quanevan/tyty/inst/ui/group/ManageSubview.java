package com.quanevan.tyty.inst.ui.group;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.KeyboardUtils;

import solid.ren.skinlibrary.b.h;

/** Manages a group from the left side of the manage screen; load() shows the group as it is now. */
public class ManageSubview {
    protected final BaseActivity activity;
    protected final GroupManageView manageView;
    protected SGroupInfo group;

    public ManageSubview(BaseActivity activity, GroupManageView manageView, SGroupInfo group) {
        this.activity = activity;
        this.manageView = manageView;
        this.group = group;
    }

    public GroupManageView getLeftSubview() {
        return manageView;
    }

    public void load() {
        Services.social.getGroup(group.id, (response, e) -> {
            if (ResponseChecker.check(activity, response, e, h.c(R.string.description_b_ji_ban)) && !response.groups.isEmpty()) {
                group = response.groups.get(0);
                manageView.nameView.setText(group.title);
                AppConfig.imageLoader.display(group.photoUrl, manageView.avatarView, true);
            }
        });
    }

    public void hideSoftInput() {
        KeyboardUtils.hide(manageView);
    }

    public void release() {
    }
}
