/*
 * A subview for a class's rank list. It is built from a plain Activity, which has to be a
 * BaseActivity.
 */
package com.quanevan.tyty.qpinst.ui.group.rank;

import android.app.Activity;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.group.rank.RankPresenter;

/**
 * The rank list of a class.
 */
public class RankSubview extends Subview {
    public RankSubview(Activity activity, RankPresenter.eFrom from, String groupId) {
        // The cast throws ClassCastException when the activity is not a BaseActivity.
        super((BaseActivity) activity);
    }

    public void refresh() {
    }
}
