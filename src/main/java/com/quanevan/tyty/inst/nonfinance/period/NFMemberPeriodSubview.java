package com.quanevan.tyty.inst.nonfinance.period;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The members' lessons, for an institution without fees.
 */
public class NFMemberPeriodSubview extends Subview {
    public NFMemberPeriodSubview(BaseActivity activity) {
        super(activity);
    }
}
