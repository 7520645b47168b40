/*
 * A Subview built on the given activity and constructed with a single eContentType value.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.model.eContentType;

/**
 * The account's exercises of one type.
 */
public class ExerciseListSubview extends Subview {
    public ExerciseListSubview(BaseActivity activity, eContentType contentType) {
        super(activity);
    }
}
