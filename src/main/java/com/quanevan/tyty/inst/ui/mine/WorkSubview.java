/*
 * A Subview created on the given activity with no further arguments.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The account's works.
 */
public class WorkSubview extends Subview {
    public WorkSubview(BaseActivity activity) {
        super(activity);
    }
}
