/*
 * A Subview built on the given activity, constructed with a user id and a title.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The courses of a user.
 */
public class MyCourseSubview extends Subview {
    public MyCourseSubview(BaseActivity activity, String userId, String title) {
        super(activity);
    }
}
