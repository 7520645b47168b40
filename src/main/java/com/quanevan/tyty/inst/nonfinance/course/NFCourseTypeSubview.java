package com.quanevan.tyty.inst.nonfinance.course;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.inst.ui.common.CourseSubview;

/**
 * The course types of a non-finance institution, of a class or all.
 */
public class NFCourseTypeSubview extends CourseSubview {
    private final SGroupInfo groupInfo;

    public NFCourseTypeSubview(BaseActivity activity, SGroupInfo groupInfo) {
        super(activity);
        this.groupInfo = groupInfo;
    }
}
