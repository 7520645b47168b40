/*
 * Keeps one LinearLayout, horizontal by default, as its only child and fills it from a
 * BaseAdapter. setAdapter stores the adapter and rebuilds the row at once. After the adapter's
 * data changes, refresh must be called again, since the row is filled only there.
 */
package com.quanevan.tyty.inst.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/** A row of the adapter's views that scrolls sideways; a tap on one is told to the listener. */
public class MHorizontalScrollView extends HorizontalScrollView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final LinearLayout row;
    private BaseAdapter adapter;
    private OnItemClickListener itemClickListener;

    public MHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Builds the row again from the adapter. */
    public void refresh() {
        // Each rebuild drops the old views, and getView gets null as convertView, so every item
        // view is built anew.
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A per-iteration copy of i that the lambda can capture: the third item reports
            // position 2.
            int position = i;
            View item = adapter.getView(i, null, row);
            // The listener is read at tap time, so one set after refresh still receives the taps.
            item.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            });
            row.addView(item);
        }
    }
}
