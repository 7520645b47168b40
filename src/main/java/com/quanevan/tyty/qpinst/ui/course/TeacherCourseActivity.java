/*
 * Shows the current user's course list in a dimmed split activity: MyCourseSubview gets the
 * signed-in user's id and the same title string. Back handling posts to the global notifier before
 * closing, like the other course screens.
 */
package com.quanevan.tyty.qpinst.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.mine.MyCourseSubview;

import solid.ren.skinlibrary.b.h;

public class TeacherCourseActivity extends SubviewSplitActivity {

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, TeacherCourseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


        initHeader();
        setTitleText(h.c(R.string.button_wdkc));
        // Reads AppConfig.account.user when the screen is created, so an account user must already
        // be set before this screen opens.
        setContentSubview(new MyCourseSubview(getActivity(), AppConfig.account.user.userId, h.c(R.string.button_wdkc)));
    }

    @Override
    public void onHeaderBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        AppConfig.global.notifier.post(42, true);
        super.onBackPressed();
    }
}
