package com.quanevan.tyty.inst.ui.course.period;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The students' course periods.
 */
public class MemberPeriodSubview extends Subview {

    public MemberPeriodSubview(BaseActivity activity) {
        super(activity);
    }
}
