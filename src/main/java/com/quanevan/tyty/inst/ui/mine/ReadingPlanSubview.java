/*
 * A Subview built on the given activity, with no other constructor arguments.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The reading plan.
 */
public class ReadingPlanSubview extends Subview {
    public ReadingPlanSubview(BaseActivity activity) {
        super(activity);
    }
}
