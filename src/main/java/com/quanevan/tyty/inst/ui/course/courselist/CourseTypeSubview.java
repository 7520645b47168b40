package com.quanevan.tyty.inst.ui.course.courselist;

import com.quanevan.tyty.inst.ui.common.CourseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;

/**
 * The courses of the institution by type; of one group when one is given.
 */
public class CourseTypeSubview extends CourseSubview {
    public CourseTypeSubview(BaseActivity activity, SGroupInfo groupInfo) {
        super(activity);
    }
}
