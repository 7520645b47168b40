/*
 * A Subview inflated from view_right_base with four regions: header, column titles, content and
 * footer. initSubviews looks them up and then runs the initContent hook. The header and title row
 * become visible when they first get content; the footer's visibility is left as the layout sets
 * it. release runs the releaseTabs and destroy hooks in that order.
 */
package com.quanevan.tyty.inst.ui.common;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.ActivityResultHelper;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.ui.base.BaseBar;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.PullToRefreshListView;
import com.quanevan.tyty.inst.ui.common.header.Headers;

/**
 * A page on the right of a screen: a header, a row of column titles, the content and an optional
 * footer bar; initContent fills it when it is first shown.
 */
public class RightBaseView extends Subview {
    private ViewGroup headerLayout;
    private LinearLayout titleColumns;
    private FrameLayout contentLayout;
    private FrameLayout footerLayout;

    public RightBaseView(BaseActivity activity) {
        super(activity, R.layout.view_right_base);
    }

    @Override
    protected void initSubviews() {
        headerLayout = findView(R.id.right_header);
        titleColumns = findView(R.id.title_columns);
        contentLayout = findView(R.id.right_content);
        footerLayout = findView(R.id.right_footer);
        // All four regions are found before this hook runs, so subclasses may use every setter
        // inside it.
        initContent();
    }

    protected void initContent() {
    }

    /** Adds the content view of that style and returns it. */
    public View createContent(iRightBaseViewListener.eContentStyle style) {
        // Any style other than ePullToRefreshGrid gives a list; clearing first keeps a single
        // content view.
        View view = style == iRightBaseViewListener.eContentStyle.ePullToRefreshGrid
                ? new PullToRefreshGridView(activity) : new PullToRefreshListView(activity);
        contentLayout.removeAllViews();
        contentLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public ViewGroup getContentLayout() {
        return contentLayout;
    }

    public void addTitleColumn(String title, float weight) {
        TextView column = new TextView(activity);
        column.setText(title);
        // Width 0 with a weight splits the row by weight. For example, weights 1 and 3 give the
        // columns a quarter and three quarters of the width.
        titleColumns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        titleColumns.setVisibility(View.VISIBLE);
    }

    public void renderCustomTabMenu(Headers.TabMenuHeader header) {
        // Appends to the header without clearing it, unlike setHeaderBar, so two calls show two
        // menus.
        headerLayout.addView(header.createView(activity));
        headerLayout.setVisibility(View.VISIBLE);
    }

    public void setHeaderBar(BaseBar bar) {
        headerLayout.removeAllViews();
        headerLayout.addView(bar.createView(headerLayout));
        headerLayout.setVisibility(View.VISIBLE);
    }

    public void setFooterBar(BaseBar bar) {
        footerLayout.removeAllViews();
        // Replaces the footer's content but, unlike the header setters, leaves its visibility
        // unchanged.
        footerLayout.addView(bar.createView(footerLayout));
    }

    public void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public void startActivityForResult(Intent intent, ActivityResultHelper.OnActivityResultListener listener) {
        // Passes the intent and listener on to the activity's startForResult.
        activity.startForResult(intent, listener);
    }

    /** Releases the pages of the tabs. */
    public void releaseTabs() {
    }

    public void destroy() {
    }

    @Override
    public void release() {
        releaseTabs();
        destroy();
    }
}
