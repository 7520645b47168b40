package com.quanevan.common.UI;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The stack of nested subviews inside one tab: the top one is shown.
 */
public class SubviewStack extends NavigationSubview {

    public SubviewStack(BaseActivity activity) {
        super(activity);
    }
}
