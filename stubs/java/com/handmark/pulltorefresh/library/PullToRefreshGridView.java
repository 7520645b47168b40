/*
 * Stand-in for Android-PullToRefresh's grid (outside code that no registry serves).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {
    public PullToRefreshGridView(Context context) {
        super(context, new GridView(context));
    }
}
