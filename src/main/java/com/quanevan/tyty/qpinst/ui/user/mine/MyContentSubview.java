/*
 * A subview for the account's information that only hands its activity to Subview.
 */
package com.quanevan.tyty.qpinst.ui.user.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The account's information.
 */
public class MyContentSubview extends Subview {
    public MyContentSubview(BaseActivity activity) {
        super(activity);
    }
}
