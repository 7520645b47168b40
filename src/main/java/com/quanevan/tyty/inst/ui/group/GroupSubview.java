/*
 * A group management subview that passes the activity, the manage view and the group unchanged to
 * ManageSubview.
 */
package com.quanevan.tyty.inst.ui.group;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;

/** Manages a plain group. */
public class GroupSubview extends ManageSubview {
    public GroupSubview(BaseActivity activity, GroupManageView manageView, SGroupInfo group) {
        super(activity, manageView, group);
    }
}
