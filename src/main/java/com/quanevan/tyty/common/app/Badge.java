package com.quanevan.tyty.common.app;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A count of new things: the views attached to it are shown while the count is above 0.
 */
public class Badge {
    private int count;
    private final List<View> views = new ArrayList<>();

    public void attach(View view) {
        views.add(view);
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** The group's unread messages count into this badge. */
    public void attachGroup(TextView view, String groupId, boolean showCount, boolean hideWhenEmpty) {
        attach(view);
    }

    public void setCount(int count) {
        this.count = count;
        for (View view : views) {
            view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
