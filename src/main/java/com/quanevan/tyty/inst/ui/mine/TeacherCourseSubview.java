/*
 * A Subview built on the given activity, constructed with a user id and a title string.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The courses a teacher gives.
 */
public class TeacherCourseSubview extends Subview {
    public TeacherCourseSubview(BaseActivity activity, String userId, String title) {
        super(activity);
    }
}
