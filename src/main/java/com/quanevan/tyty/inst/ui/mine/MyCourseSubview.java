package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A user's courses, under a title.
 */
public class MyCourseSubview extends Subview {
    private final String userId;
    private final String title;

    public MyCourseSubview(BaseActivity activity, String userId, String title) {
        super(activity);
        this.userId = userId;
        this.title = title;
    }
}
