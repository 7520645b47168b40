/*
 * A Subview built on the given activity, constructed with the id of one user.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The courses a user visited.
 */
public class CourseHistorySubview extends Subview {
    public CourseHistorySubview(BaseActivity activity, String userId) {
        super(activity);
    }
}
