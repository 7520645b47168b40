/*
 * The books of a lecture: a Subview on the given activity, handed the lecture id and the host.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * The lecture's books.
 */
public class LectureSubview extends Subview {

    public LectureSubview(BaseActivity activity, String lectureId, SelectContentActivity host) {
        super(activity);
    }
}
