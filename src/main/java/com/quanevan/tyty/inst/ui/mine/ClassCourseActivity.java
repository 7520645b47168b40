/*
 * Shows the course list for one class. The left panel shows the class name from the launch extras,
 * and a ClassCourseSubview built from the group and user ids fills the content area until the
 * activity is destroyed.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.quanevan.common.UI.Subview;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;

/**
 * 班级的课程列表
 */
public class ClassCourseActivity extends SubviewSplitActivity {
    private Subview courseSubview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String groupId = getIntent().getStringExtra("GroupId");
        String groupName = getIntent().getStringExtra("GroupName");
        String userId = getIntent().getStringExtra("USER_ID");

        setLeftLayout(R.layout.view_left_three_title);
        ((TextView) findView(R.id.view_left_one_title)).setText(String.format("%s：", solid.ren.skinlibrary.b.h.c(R.string.description_b_ji_ban)));
        ((TextView) findView(R.id.view_left_one)).setText(groupName);

        courseSubview = new ClassCourseSubview(getActivity(), groupId, userId);
        courseSubview.attachTo(subviewContainer);
    }

    @Override
    protected void onDestroy() {
        // This is always non-null here, because onCreate creates and attaches it unconditionally.
        // Releasing it pairs with that attachTo call.
        courseSubview.release();
        super.onDestroy();
    }
}
