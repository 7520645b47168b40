/*
 * Shows the course-progress subview in a dimmed split activity launched through start. Header back
 * calls onBackPressed, which posts to the global notifier before closing, like the other course
 * screens here.
 */
package com.quanevan.tyty.qpinst.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.progress.CourseProgressSubview;

import solid.ren.skinlibrary.b.h;

public class InstCourseProgressActivity extends SubviewSplitActivity {
    /**
     * Launches with no extras; the screen needs nothing beyond its class.
     */
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, InstCourseProgressActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


        initHeader();
        setTitleText(h.c(R.string.button_skjd));
        setContentSubview(new CourseProgressSubview(getActivity()));
    }

    @Override
    public void onHeaderBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // The post precedes super.onBackPressed, so it is sent before the activity finishes.
        AppConfig.global.notifier.post(42, true);
        super.onBackPressed();
    }
}
