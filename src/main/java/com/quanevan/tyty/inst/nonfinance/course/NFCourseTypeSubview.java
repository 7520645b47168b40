package com.quanevan.tyty.inst.nonfinance.course;

import com.quanevan.tyty.inst.ui.common.CourseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;

/**
 * The course types of an institution without fees; of one group when one is given.
 */
public class NFCourseTypeSubview extends CourseSubview {
    public NFCourseTypeSubview(BaseActivity activity, SGroupInfo groupInfo) {
        super(activity);
    }
}
