package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.common.R;

/**
 * A row of tab titles in a header; the selected one is marked.
 */
public class TabMenu extends LinearLayout {

    public TabMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TextView addTab(String title) {
        TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tab_text, this, false);
        tab.setText(title);
        addView(tab);
        return tab;
    }

    /** Shares the row's width equally among the tabs. */
    public void layoutTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setGravity(Gravity.CENTER);
            tab.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void selectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
