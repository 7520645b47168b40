/*
 * A subview for a class's unfinished homework. It is built from a plain Activity, which has to be
 * a BaseActivity.
 */
package com.quanevan.tyty.qpinst.ui.homework;

import android.app.Activity;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;

/**
 * The unfinished homework of a class.
 */
public class HomeworkSubview extends Subview {
    public HomeworkSubview(Activity activity, SGroupInfo group) {
        // The cast throws ClassCastException for any other Activity.
        super((BaseActivity) activity);
    }
}
