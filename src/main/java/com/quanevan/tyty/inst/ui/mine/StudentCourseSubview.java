/*
 * A Subview built on the given activity, constructed with the id of one user.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The courses a student takes.
 */
public class StudentCourseSubview extends Subview {
    public StudentCourseSubview(BaseActivity activity, String userId) {
        super(activity);
    }
}
