/*
 * Adds pages from text tabs, remembering each page and the tab's text at add time, so the page
 * switch listener gets the index, page and title of each newly selected tab.
 */
package com.quanevan.common.UI;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A content switcher whose tabs are titled pages; the container must be a FrameLayout.
 */
public class TabPageController extends ContentSwitcher {
    public interface OnPageSwitchListener {
        void onPageSwitched(int position, Subview tabPage, String title);
    }

    private final List<Subview> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPageController(ViewGroup container) {
        // The cast throws ClassCastException when the container is not a FrameLayout.
        super((FrameLayout) container);
    }

    public int addPage(TextView tab, Subview page) {
        pages.add(page);
        // The title is copied now, so later changes to the tab's text are not seen.
        titles.add(tab.getText().toString());
        return addTab(tab, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, page);
    }

    public void setOnPageSwitchListener(OnPageSwitchListener listener) {
        // Takes the base's single select-listener slot, replacing any listener set before.
        setOnTabSelectListener(index -> listener.onPageSwitched(index, pages.get(index), titles.get(index)));
    }

    public void switchTo(int index) {
        select(index);
    }
}
