/*
 * Favourites shared to the learner: a CourseSubview on the given activity, handed a host and a
 * listener.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.common.CourseSubview;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * Favourites shared to the learner.
 */
public class ShareFavoriteSubview extends CourseSubview {

    public ShareFavoriteSubview(BaseActivity activity, SelectContentActivity host, SelectContentActivity listener) {
        super(activity);
    }
}
