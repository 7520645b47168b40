/*
 * A subview for the collected content, built on the activity with no setup of its own.
 */
package com.quanevan.tyty.qpinst.ui.attainment;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The collected content.
 */
public class AttainmentSubview extends Subview {
    public AttainmentSubview(BaseActivity activity) {
        super(activity);
    }
}
