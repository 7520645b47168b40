package com.quanevan.tyty.inst.ui.common;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.ActivityResultHelper;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.PullToRefreshListView;
import com.quanevan.tyty.inst.ui.common.header.Headers;

/**
 * A page on the right of a screen: a header, a row of column titles and the content below;
 * initContent fills it when it is first shown.
 */
public class RightBaseView extends Subview {
    private ViewGroup headerLayout;
    private LinearLayout titleColumns;
    private FrameLayout contentLayout;

    public RightBaseView(BaseActivity activity) {
        super(activity, R.layout.view_right_base);
    }

    @Override
    protected void initSubviews() {
        headerLayout = (ViewGroup) findView(R.id.right_header);
        titleColumns = (LinearLayout) findView(R.id.title_columns);
        contentLayout = (FrameLayout) findView(R.id.right_content);
        initContent();
    }

    protected void initContent() {
    }

    /** Adds the content view of that style and returns it. */
    public View createContent(iRightBaseViewListener.eContentStyle style) {
        PullToRefreshListView listView = new PullToRefreshListView(activity);
        contentLayout.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return listView;
    }

    public ViewGroup getContentLayout() {
        return contentLayout;
    }

    public void addTitleColumn(String title, float weight) {
        TextView column = new TextView(activity);
        column.setText(title);
        titleColumns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        titleColumns.setVisibility(View.VISIBLE);
    }

    public void renderCustomTabMenu(Headers.TabMenuHeader header) {
        headerLayout.addView(header.createView(activity));
        headerLayout.setVisibility(View.VISIBLE);
    }

    public void startActivityForResult(Intent intent, ActivityResultHelper.OnActivityResultListener listener) {
        activity.startForResult(intent, listener);
    }

    /** Releases the pages of the tabs. */
    public void releaseTabs() {
    }

    @Override
    public void release() {
        releaseTabs();
    }
}
