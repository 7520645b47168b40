package com.quanevan.tyty.inst.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.ui.base.BaseBar;

/**
 * A right-pane page: a header bar, a content view and an optional footer bar, built by initView
 * when the page is first shown.
 */
public class RightBaseView extends Subview {
    private FrameLayout header, content, footer;

    public RightBaseView(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new FrameLayout(activity);
        content = new FrameLayout(activity);
        footer = new FrameLayout(activity);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void initSubviews() {
        initView();
    }

    protected void initView() {
    }

    public void setHeaderBar(BaseBar bar) {
        header.removeAllViews();
        header.addView(bar.createView(header));
    }

    public void setFooterBar(BaseBar bar) {
        footer.removeAllViews();
        footer.addView(bar.createView(footer));
    }

    public View setContentStyle(iRightBaseViewListener.eContentStyle style) {
        View view = style == iRightBaseViewListener.eContentStyle.ePullToRefreshGrid
                ? new PullToRefreshGridView(activity) : new PullToRefreshListView(activity);
        content.removeAllViews();
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public void destroy() {
    }

    @Override
    public void release() {
        destroy();
    }
}
