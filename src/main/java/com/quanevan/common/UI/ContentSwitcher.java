/*
 * Keeps an ordered list of tabs, each with a page Subview and a layout size, plus extra content
 * views tied to a tab index, and shows in one FrameLayout only the page and contents of the
 * selected tab. addTab wires each tab view's click to select(). select() removes the old page and
 * contents, attaches the new ones, reports visibility changes, refreshes tab states and cursors
 * through update(), then tells the select listener. A tab's index is its position in the list,
 * valid until release() clears everything and sets the selection back to -1.
 */
package com.quanevan.common.UI;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds tab views to subviews: a click on a tab, or select(), shows its subview in the container
 * and marks the tab selected.
 */
public class ContentSwitcher {
    @Deprecated
    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public interface OnTabSelectListener {
        void onTabSelected(int index);
    }

    /**
     * width and height are the layout size the page gets each time it is attached; cursor is set
     * only by the resource-based addTab.
     */
    private static class Tab {
        final View tab;
        final int width, height;
        final Subview page;
        View cursor;

        Tab(View tab, int width, int height, Subview page) {
            this.tab = tab;
            this.width = width;
            this.height = height;
            this.page = page;
        }
    }

    /** A view shown in a frame of the container while its tab is selected. */
    private static class Content {
        final View view;
        final int tabIndex;
        final FrameLayout.LayoutParams params;
        final Subview part;

        Content(View view, int tabIndex, FrameLayout.LayoutParams params, Subview part) {
            this.view = view;
            this.tabIndex = tabIndex;
            this.params = params;
            this.part = part;
        }
    }

    private final FrameLayout container;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<Content> contents = new ArrayList<>();
    /**
     * -1 means nothing is selected; select() never sets it back to -1, only release() does.
     */
    private int selected = -1;
    private OnTabClickListener tabClickListener;
    private OnTabSelectListener tabSelectListener;

    public ContentSwitcher(FrameLayout container) {
        this.container = container;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabSelectListener = listener;
    }

    public int addTab(View tab, int width, int height, Subview page) {
        // The index is the tab's list position, captured by the click listener below.
        int index = tabs.size();
        tabs.add(new Tab(tab, width, height, page));
        // A null tab view still gets an index and a page, reachable only through select().
        if (tab != null) {
            tab.setOnClickListener(v -> {
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(index);
                }
                // The click listener hears the click before the selection changes, even when
                // select() then ignores a click on the already selected tab.
                select(index);
            });
        }
        return index;
    }

    /**
     * A tab with its background and a cursor shown while it is selected; the listener hears its
     * clicks too.
     */
    public int addTab(View tab, View cursor, int bgResId, int cursorResId, Subview page, String tag, View.OnClickListener listener) {
        tab.setBackgroundResource(bgResId);
        int index = addTab(tab, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, page);
        // Set after the base addTab so update() can show or hide this cursor.
        tabs.get(index).cursor = cursor;
        if (cursor != null) {
            cursor.setBackgroundResource(cursorResId);
            cursor.setVisibility(View.INVISIBLE);
        }
        if (listener != null) {
            // Replaces the listener set by the base addTab, so the deprecated click listener is
            // not told about this tab, and the selection changes before the given listener runs.
            tab.setOnClickListener(v -> {
                select(index);
                listener.onClick(v);
            });
        }
        return index;
    }

    public void addContent(View view, View anchor, int tabIndex, int frameLeft, int frameRight, int frameWidth, int frameHeight, Subview part, Object tag) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(frameWidth, frameHeight);
        params.leftMargin = frameLeft;
        params.rightMargin = frameRight;
        contents.add(new Content(view, tabIndex, params, part));
        // Content for the tab already selected is shown at once; content for other tabs waits for
        // their select().
        if (tabIndex == selected) {
            container.addView(view, params);
        }
    }

    public void select(int index) {
        // Out-of-range indexes and the current tab are ignored, so pages, contents and the
        // listener only hear real changes.
        if (index < 0 || index >= tabs.size() || index == selected) {
            return;
        }
        // On the first selection there is nothing to hide.
        if (selected >= 0) {
            Tab old = tabs.get(selected);
            container.removeView(old.page.getView());
            old.page.onVisibilityChanged(false);
            setContentsShown(selected, false);
        }
        selected = index;
        Tab tab = tabs.get(index);
        // attachTo first takes the page view out of any parent it is in.
        tab.page.attachTo(container, new FrameLayout.LayoutParams(tab.width, tab.height));
        tab.page.onVisibilityChanged(true);
        setContentsShown(index, true);
        update();
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(index);
        }
    }

    /**
     * Goes through every content in list order, adding or removing only those of the given tab,
     * and tells each one's part of the change.
     */
    private void setContentsShown(int tabIndex, boolean shown) {
        for (Content content : contents) {
            if (content.tabIndex != tabIndex) {
                continue;
            }
            if (shown) {
                container.addView(content.view, content.params);
            } else {
                container.removeView(content.view);
            }
            if (content.part != null) {
                content.part.onVisibilityChanged(shown);
            }
        }
    }

    /** Marks the selected tab, and only it, as selected. */
    public void update() {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).tab != null) {
                tabs.get(i).tab.setSelected(i == selected);
            }
            if (tabs.get(i).cursor != null) {
                tabs.get(i).cursor.setVisibility(i == selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Releases every page; the contents' parts are not released here.
     */
    public void release() {
        for (Tab tab : tabs) {
            tab.page.release();
        }
        tabs.clear();
        contents.clear();
        container.removeAllViews();
        selected = -1;
    }
}
