/*
 * Mirrors each added tab's view and page in its own lists, so the select listener installed in the
 * constructor can give the change listener the view and subview of the tab left and the tab
 * chosen. current is the last selected index, -1 before any selection.
 */
package com.quanevan.common.UI;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A content switcher that tells which tab button and subview were selected and unselected.
 */
public class TabBar extends ContentSwitcher {
    public interface OnTabChangeListener {
        void onTabSelected(View view, Subview subview);

        void onTabUnselected(View view, Subview subview);
    }

    private final List<View> tabViews = new ArrayList<>();
    private final List<Subview> subviews = new ArrayList<>();
    private int current = -1;
    private OnTabChangeListener tabChangeListener;

    public TabBar(FrameLayout container) {
        super(container);
        // Takes the base's only select-listener slot; a later setOnTabSelectListener call would
        // replace it and stop the change reports and updates to current.
        setOnTabSelectListener(index -> {
            // On the first selection current is -1, so no unselect is reported.
            if (tabChangeListener != null && current >= 0) {
                tabChangeListener.onTabUnselected(tabViews.get(current), subviews.get(current));
            }
            current = index;
            if (tabChangeListener != null) {
                tabChangeListener.onTabSelected(tabViews.get(index), subviews.get(index));
            }
        });
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        tabChangeListener = listener;
    }

    @Override
    public int addTab(View tab, int width, int height, Subview page) {
        // The base's resource-based addTab calls this override too, so those tabs are mirrored as
        // well and the lists keep the base's indexes.
        tabViews.add(tab);
        subviews.add(page);
        return super.addTab(tab, width, height, page);
    }

    public int getSelectedIndex() {
        return current;
    }
}
