/*
 * A horizontal LinearLayout of inflated text tabs. A click only reports the tab's index to the
 * listener; the tab is marked when the caller then calls selectTab, which recolours every child
 * and, in indicator mode, gives the chosen tab the cursor background. setTabs rebuilds the row and
 * keeps the earlier selection when it still fits.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.common.R;

/** A row of text tabs; the selected one is marked, with an underline in indicator mode. */
public class TabMenu extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(View parent, int index);
    }

    private OnItemClickListener listener;
    private boolean indicatorMode;
    /**
     * Index of the marked tab, 0 until selectTab runs; it is not checked against the number of
     * tabs.
     */
    private int selected;

    public TabMenu(Context context) {
        this(context, null);
    }

    public TabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setIndicatorMode(boolean indicator) {
        indicatorMode = indicator;
    }

    public TextView addTab(String title) {
        TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tab_text, this, false);
        tab.setText(title);
        // The index is captured when the tab is added, so it stays correct while tabs are only
        // appended and are cleared all together, as setTabs does.
        int index = getChildCount();
        tab.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(this, index);
            }
        });
        addView(tab);
        return tab;
    }

    public void setTabs(String... titles) {
        removeAllViews();
        for (String title : titles) {
            TextView tab = addTab(title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(16, 8, 16, 8);
            tab.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Clamps the old selection into the new range: with selected at 4 and three titles, tab 2
        // is marked; with no titles the index becomes 0 and nothing is marked.
        selectTab(Math.min(selected, Math.max(titles.length - 1, 0)));
    }

    /** Shares the row's width equally among the tabs. */
    public void layoutTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setGravity(Gravity.CENTER);
            // Replaces the wrap-content params that setTabs gave with zero width and weight 1, so
            // call this after the tabs exist.
            tab.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public void selectTab(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(getContext().getColor(i == index ? R.color.ls_color_theme : R.color.ls_color_black));
            // Background 0 clears the cursor from any tab that was chosen before.
            tab.setBackgroundResource(indicatorMode && i == index ? R.drawable.ls_first_level_tab_cursor_bg : 0);
        }
    }

    public int getSelectedIndex() {
        return selected;
    }
}
