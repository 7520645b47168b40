/*
 * Extends CommonHeader with a row of tab titles placed at child index 1 of the bar's root view,
 * right after its first child. The tab views are inflated in onViewCreated, so lookups by index
 * work only after that call, while getTabCount reads the titles and works at once. TabGroup keeps
 * one tab selected. Once given a listener, it selects the clicked tab and then reports its
 * position.
 */
package com.quanevan.tyty.inst.ui.common.header;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A title bar with a row of tabs after the back button.
 */
public class TopMenuBar extends CommonHeader {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** The row of tabs. */
    public class TabGroup {
        public void setDefaultSelectIndex(int index) {
            for (int i = 0; i < tabs.size(); i++) {
                // Selects only the tab at index and clears the rest; an out-of-range index leaves
                // none selected.
                tabs.get(i).setSelected(i == index);
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            for (int i = 0; i < tabs.size(); i++) {
                // Copied on each pass, so each click listener reports its own position.
                int position = i;
                tabs.get(i).setOnClickListener(v -> {
                    // Selection changes before the listener runs, so the listener already sees the
                    // clicked tab selected.
                    setDefaultSelectIndex(position);
                    listener.onItemClick(v, position);
                });
            }
        }
    }

    private final String[] titles;
    private final boolean showBack;
    private final TabGroup tabGroup;
    private final List<TextView> tabs = new ArrayList<>();

    public TopMenuBar(String... titles) {
        this(true, titles);
    }

    /** showBack: whether the back button shows. */
    public TopMenuBar(boolean showBack, String... titles) {
        // Passes a null title, so the title view shows no text.
        super(null);
        this.titles = titles;
        this.showBack = showBack;
        tabGroup = new TabGroup();
    }

    /** A title of rich text and no tabs. */
    public TopMenuBar(SpannableString title) {
        super(title);
        titles = new String[0];
        showBack = true;
        tabGroup = null;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // INVISIBLE keeps the back button's space, so the rest of the bar does not shift.
        leftButton.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        LinearLayout row = new LinearLayout(view.getContext());
        for (String title : titles) {
            TextView tab = (TextView) LayoutInflater.from(view.getContext()).inflate(R.layout.item_tab_text, row, false);
            tab.setText(title);
            row.addView(tab);
            tabs.add(tab);
        }
        ((ViewGroup) view).addView(row, 1);
    }

    public int getTabCount() {
        return titles.length;
    }

    public void setTabText(int index, String title) {
        tabs.get(index).setText(title);
    }

    public View getTab(int index) {
        return tabs.get(index);
    }

    /** Null for a bar without tabs. */
    public TabGroup getTabView() {
        return tabGroup;
    }

    public TextView findTab(String title) {
        for (TextView tab : tabs) {
            if (tab.getText().toString().equals(title)) {
                return tab;
            }
        }
        // Returns the first tab whose text equals title, or null if none does.
        return null;
    }
}
