/*
 * Builds its view in code rather than from a layout. It is a vertical LinearLayout holding two
 * plain TextViews, the title above the message, with the texts given to the constructor.
 */
package com.quanevan.tyty.inst.ui.books;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A page that says there is nothing to show.
 */
public class NoDataSubview extends Subview {
    private final String title;
    private final String message;

    public NoDataSubview(BaseActivity activity, String title, String message) {
        super(activity);
        this.title = title;
        this.message = message;
    }

    @Override
    protected View createView() {
        // Uses the activity field inherited from Subview as the context for every view built here.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        layout.addView(titleView);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        layout.addView(messageView);
        return layout;
    }
}
