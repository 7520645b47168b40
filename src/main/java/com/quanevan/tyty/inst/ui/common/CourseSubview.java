package com.quanevan.tyty.inst.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A subview whose content is a list; initList() fills it when the subview is first shown.
 */
public class CourseSubview extends Subview {

    public CourseSubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    protected void initSubviews() {
        initList();
    }

    public void initList() {
    }

    /** Adds the content view of that style below what the subview holds and returns it. */
    public View createContentView(iRightBaseViewListener.eContentStyle style) {
        PullToRefreshGridView grid = new PullToRefreshGridView(activity);
        grid.getRefreshableView().setNumColumns(3);
        ((ViewGroup) getView()).addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return grid;
    }
}
