package com.quanevan.tyty.inst.nonfinance.period;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The students' course periods of a non-finance institution.
 */
public class NFMemberPeriodSubview extends Subview {

    public NFMemberPeriodSubview(BaseActivity activity) {
        super(activity);
    }
}
