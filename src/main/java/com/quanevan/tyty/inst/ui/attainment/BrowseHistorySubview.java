/*
 * A Subview for the browsing history that only passes its activity to the base constructor.
 */
package com.quanevan.tyty.inst.ui.attainment;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The browsing history.
 */
public class BrowseHistorySubview extends Subview {
    public BrowseHistorySubview(BaseActivity activity) {
        super(activity);
    }
}
