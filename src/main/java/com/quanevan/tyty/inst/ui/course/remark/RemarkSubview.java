package com.quanevan.tyty.inst.ui.course.remark;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The after-class remarks of a user, or of a class.
 */
public class RemarkSubview extends Subview {
    private final String userId;
    private final String groupId;
    private final String title;
    private final eRemarkFromType fromType;

    public RemarkSubview(BaseActivity activity, String userId, String groupId, String title, eRemarkFromType fromType) {
        super(activity);
        this.userId = userId;
        this.groupId = groupId;
        this.title = title;
        this.fromType = fromType;
    }
}
