/*
 * Shows a user's courses and course visit history as two tabs, reading the user id and the
 * starting tab from the launch Intent. Without a userId extra nothing is set up, so onDestroy
 * checks both subviews for null.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.header.HeaderTopMenuActivity;

public class MyCourseHistoryActivity extends HeaderTopMenuActivity {

    private UserCourseSubview courseSubview;
    private CourseHistorySubview historySubview;

    private int type = 0;                //  0:课程列表   1:访问历史
    private String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type stays 0 (course list) when the extra is missing. When the extra is present, it is
        // cast to Integer.
        if (getIntent().getSerializableExtra("type") != null) {
            type = (Integer) getIntent().getSerializableExtra("type");
        }
        if (getIntent().getSerializableExtra("userId") == null) {
            return;
        }

        userId = (String) getIntent().getSerializableExtra("userId");
        // The first tab gets the own-courses title when userId is the logged-in account, and a
        // different title string otherwise.
        String courseTitle = solid.ren.skinlibrary.b.h.c(AppConfig.account.isSelf(userId) ? R.string.button_wdkc : R.string.button_xykc);
        String gmjlTitle = solid.ren.skinlibrary.b.h.c(R.string.button_gkjl);
        this.setTabTitles(new String[]{courseTitle, gmjlTitle});
        setupContent();
    }

    private void setupContent() {
        addTab(courseSubview = new UserCourseSubview(getActivity(), userId));
        addTab(historySubview = new CourseHistorySubview(getActivity(), userId));
        // A tab click selects the tab at the clicked position.
        getTabMenu().getTabView().setOnItemClickListener((View view, int position) -> this.onItemClick(view, position));

        // Any type other than 0 or 1 sets no default tab.
        if (this.type == 0) {
            this.setDefaultTab(0);
        } else if (1 == this.type) {
            this.setDefaultTab(1);
        }
    }

    private void onItemClick(View view, int position) {
        this.selectTab(position);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != courseSubview){
            courseSubview.release();
        }
        if(null != historySubview){
            historySubview.release();
        }
    }
}
