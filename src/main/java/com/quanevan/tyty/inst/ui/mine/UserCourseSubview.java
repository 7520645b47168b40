/*
 * A Subview built on the given activity, constructed with one user id.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The courses of a user.
 */
public class UserCourseSubview extends Subview {
    public UserCourseSubview(BaseActivity activity, String userId) {
        super(activity);
    }
}
