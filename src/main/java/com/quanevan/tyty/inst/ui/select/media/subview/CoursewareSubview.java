/*
 * A page for picking courseware, a Subview built on the given activity.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.SubviewStack;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.select.media.iListener.CoursewareListener;
import com.quanevan.tyty.inst.ui.select.media.iListener.ShareListener;

/**
 * Courseware to pick.
 */
public class CoursewareSubview extends Subview {

    /**
     * Takes a multi-select flag, a search-only flag, courseware and share listeners and the
     * subview stack, beside the activity.
     */
    public CoursewareSubview(BaseActivity activity, boolean multiSelect, boolean onlySearch, CoursewareListener coursewareListener, ShareListener shareListener, SubviewStack stack) {
        super(activity);
    }
}
