/*
 * A Subview built on the given activity, constructed with a group id and a user id.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The courses of a class.
 */
public class ClassCourseSubview extends Subview {
    public ClassCourseSubview(BaseActivity activity, String groupId, String userId) {
        super(activity);
    }
}
