package com.quanevan.tyty.inst.ui.user.info.study;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.user.info.SUserProvider;

/**
 * The study scores of a user; the provider gives the user when no id is given.
 */
public class StudyScoreSubview extends Subview {
    public StudyScoreSubview(BaseActivity activity, String userId, SUserProvider userProvider) {
        super(activity);
    }
}
