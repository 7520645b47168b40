/*
 * A Subview built on the given activity alone, taking no other arguments.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Help on using the app.
 */
public class UsageHelpSubview extends Subview {
    public UsageHelpSubview(BaseActivity activity) {
        super(activity);
    }
}
