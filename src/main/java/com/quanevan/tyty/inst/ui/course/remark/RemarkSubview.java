/*
 * A subview whose constructor takes a user, class, title and origin but passes only the activity
 * to Subview.
 */
package com.quanevan.tyty.inst.ui.course.remark;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The remarks on lectures.
 */
public class RemarkSubview extends Subview {
    public RemarkSubview(BaseActivity activity, String userId, String classId, String title, eRemarkFromType fromType) {
        super(activity);
    }
}
