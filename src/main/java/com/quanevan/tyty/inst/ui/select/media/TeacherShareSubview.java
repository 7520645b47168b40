/*
 * A page for what teachers shared, built as a Subview on the given activity, with the host
 * activity handed in as well.
 */
package com.quanevan.tyty.inst.ui.select.media;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * What teachers shared.
 */
public class TeacherShareSubview extends Subview {

    public TeacherShareSubview(BaseActivity activity, SelectContentActivity host) {
        super(activity);
    }
}
