/*
 * A Subview whose Parameter carries a class group and a navigation subview; the constructor casts
 * the activity to BaseActivity, so any other Activity throws ClassCastException.
 */
package com.quanevan.tyty.inst.ui.group.content;

import android.app.Activity;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.NavigationSubview;
import com.quanevan.service.social.model.SGroupInfo;

/**
 * The cloud material library's scores and courses for a class.
 */
public class MusicCourseGroupTabSubview extends Subview {
    public MusicCourseGroupTabSubview(Activity activity, Parameter parameter) {
        super((BaseActivity) activity);
    }

    public static class Parameter {
        public SGroupInfo mClassGroupInfo;
        public NavigationSubview mSubviewStock;
    }
}
