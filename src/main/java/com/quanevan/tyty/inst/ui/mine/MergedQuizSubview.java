package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Papers and lesson exercises in one list.
 */
public class MergedQuizSubview extends Subview {
    public MergedQuizSubview(BaseActivity activity) {
        super(activity);
    }
}
