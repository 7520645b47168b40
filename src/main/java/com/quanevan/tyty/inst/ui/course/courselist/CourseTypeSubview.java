package com.quanevan.tyty.inst.ui.course.courselist;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.inst.ui.common.CourseSubview;

/**
 * The course scheduling, of a class or all.
 */
public class CourseTypeSubview extends CourseSubview {
    private final SGroupInfo groupInfo;

    public CourseTypeSubview(BaseActivity activity, SGroupInfo groupInfo) {
        super(activity);
        this.groupInfo = groupInfo;
    }
}
