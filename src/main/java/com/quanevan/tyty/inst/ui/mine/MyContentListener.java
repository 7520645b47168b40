package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.NavigationSubview;
import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.user.info.listener.SubviewCloseable;

/**
 * The self-made content of the account or of a class: the root page of its navigation, which the
 * closeable closes.
 */
public class MyContentListener extends Subview {

    public MyContentListener(BaseActivity activity, NavigationSubview navigation, SubviewCloseable closeable) {
        super(activity);
    }

    public MyContentListener init(String groupId, String groupName, boolean isShare) {
        return this;
    }
}
