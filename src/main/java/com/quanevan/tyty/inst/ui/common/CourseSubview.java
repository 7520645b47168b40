/*
 * Builds a vertical LinearLayout of up to five parts: header, column titles, content, bottom view
 * and footer. Each part is created only when a caller first touches it. Every setter goes through
 * part(), which inserts a new part at the position its slot calls for, so the on-screen order
 * never depends on the order of calls. initSubviews runs the onInit and initList hooks, and
 * release runs onRelease.
 */
package com.quanevan.tyty.inst.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.ui.base.BaseBar;
import com.quanevan.tyty.inst.customView.PullToRefreshListView;
import com.zhy.autolayout.utils.AutoUtils;

import solid.ren.skinlibrary.b.h;

/**
 * A subview whose content is a list, under an optional header and a row of column titles, over
 * an optional bottom view and footer; onInit() and initList() fill it when it is first shown.
 */
public class CourseSubview extends Subview {
    /**
     * Slot numbers serve both as indexes into parts and as the top-to-bottom order of the parts.
     */
    private static final int HEADER = 0, COLUMNS = 1, CONTENT = 2, BOTTOM = 3, FOOTER = 4;
    private LinearLayout root;
    /** The parts in their order, each made when first used. */
    private final View[] parts = new View[5];

    public CourseSubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        return root;
    }

    /**
     * Returns the view already in the slot if there is one; otherwise it adds the given view. A
     * view passed for a filled slot is dropped, so a second createContentView with another style
     * still returns the first list.
     */
    private <T extends View> T part(int slot, T view) {
        if (parts[slot] == null) {
            // The insert index is the count of filled slots before this one. With only FOOTER
            // present, adding HEADER gives 0; adding CONTENT after that counts HEADER, gives 1 and
            // pushes FOOTER to 2.
            int index = 0;
            for (int i = 0; i < slot; i++) {
                index += parts[i] != null ? 1 : 0;
            }
            parts[slot] = view;
            // Only the content gets height 0 with weight 1, so it fills whatever the wrap-content
            // parts leave.
            root.addView(view, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, slot == CONTENT ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, slot == CONTENT ? 1 : 0));
        }
        // Unchecked cast: a caller must ask a slot for the same view type that first filled it.
        return (T) parts[slot];
    }

    private FrameLayout frame(int slot) {
        return part(slot, new FrameLayout(activity));
    }

    @Override
    protected void initSubviews() {
        // onInit runs first, so parts it adds are already in place when initList runs.
        onInit();
        initList();
    }

    protected void onInit() {
    }

    public void initList() {
    }

    /** Adds the content view of that style below what the subview holds and returns it. */
    public View createContentView(iRightBaseViewListener.eContentStyle style) {
        View list;
        if (style == iRightBaseViewListener.eContentStyle.ePullToRefreshList) {
            list = new PullToRefreshListView(activity);
        } else {
            PullToRefreshGridView grid = new PullToRefreshGridView(activity);
            // Three columns per row; any style other than ePullToRefreshList gets this grid.
            grid.getRefreshableView().setNumColumns(3);
            list = grid;
        }
        return part(CONTENT, list);
    }

    public void setHeader(BaseBar bar) {
        FrameLayout header = frame(HEADER);
        header.removeAllViews();
        header.addView(bar.createView(header));
    }

    public void setFooter(BaseBar bar) {
        FrameLayout footer = frame(FOOTER);
        footer.removeAllViews();
        footer.addView(bar.createView(footer));
    }

    /** A column title over the list; width in design pixels. */
    public TextView addColumn(String title, int width) {
        TextView column = new TextView(activity);
        column.setText(title);
        // The first column call creates the title row; AutoUtils scales the width from design
        // pixels to the screen.
        part(COLUMNS, new LinearLayout(activity)).addView(column, new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(width), ViewGroup.LayoutParams.WRAP_CONTENT));
        return column;
    }

    public void addClickableColumn(String title, int width, View.OnClickListener listener) {
        addColumn(title, width).setOnClickListener(listener);
    }

    /** Side margins of the subview and the height of the column titles, in pixels. */
    public void setContainerSize(int left, int right, int columnsHeight) {
        root.setPadding(left, 0, right, 0);
        // Creates the title row if no column exists yet, so the minimum height also holds for
        // columns added later.
        part(COLUMNS, new LinearLayout(activity)).setMinimumHeight(columnsHeight);
    }

    /** In design pixels. */
    public void setContentPadding(int left, int top, int right, int bottom) {
        // Needs the content part, so createContentView must come first or parts[CONTENT] is null;
        // widths and heights are scaled separately.
        parts[CONTENT].setPadding(AutoUtils.getPercentWidthSize(left), AutoUtils.getPercentHeightSize(top), AutoUtils.getPercentWidthSize(right), AutoUtils.getPercentHeightSize(bottom));
    }

    public void setBottomView(int layoutRes) {
        // Replaces whatever the bottom part held with the newly inflated layout.
        FrameLayout bottom = frame(BOTTOM);
        bottom.removeAllViews();
        getInflater().inflate(layoutRes, bottom, true);
    }

    public View getBottomContainer() {
        return frame(BOTTOM);
    }

    public void setViewBackground(View view, int drawableRes) {
        h.a(view, drawableRes);
    }

    public void setButtonText(Button button, int textRes) {
        button.setText(h.c(textRes));
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(activity);
    }

    public void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int textRes) {
        showToast(h.c(textRes));
    }

    @Override
    public void release() {
        onRelease();
    }

    public void onRelease() {
    }
}
