/*
 * Shows a row of tab titles over a container whose content a ContentSwitcher swaps by tab.
 * initSubviews finds the tab bar and container, lets the subclass call addTab from addTabs, and
 * then selects tab 0. addTab relies on the bar and the switcher, so it works only from addTabs
 * onward.
 */
package com.quanevan.tyty.inst.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.ContentSwitcher;
import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;

/**
 * A row of tabs over the subview of the selected tab; addTabs() adds them and the first is shown.
 */
public abstract class MultiTabSubview extends Subview {
    private LinearLayout tabBar;
    private ContentSwitcher switcher;

    public MultiTabSubview(BaseActivity activity) {
        super(activity, R.layout.subview_multi_tab);
    }

    @Override
    protected void initSubviews() {
        tabBar = findView(R.id.scrollview_tab);
        switcher = new ContentSwitcher((FrameLayout) findView(R.id.container));
        addTabs();
        switcher.select(0);
    }

    public abstract void addTabs();

    public void addTab(String title, Subview subview) {
        TextView tab = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_tab_text, tabBar, false);
        tab.setText(title);
        tabBar.addView(tab);
        switcher.addTab(tab, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, subview);
    }

    @Override
    public void release() {
        // The switcher is null if initSubviews never ran, so calling release before the view is
        // built does nothing.
        if (switcher != null) {
            switcher.release();
        }
    }
}
