/*
 * A Subview built on the given activity, with no other constructor arguments.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The lesson exercises.
 */
public class ExerciseSubview extends Subview {
    public ExerciseSubview(BaseActivity activity) {
        super(activity);
    }
}
