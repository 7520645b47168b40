/*
 * A ManageSubview for a class; it passes its arguments to the ManageSubview constructor and adds
 * nothing of its own.
 */
package com.quanevan.tyty.inst.ui.group;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;

/** Manages a class. */
public class InstClassSubview extends ManageSubview {
    public InstClassSubview(BaseActivity activity, GroupManageView manageView, SGroupInfo group) {
        super(activity, manageView, group);
    }
}
