/*
 * Stand-in for Android-PullToRefresh's list (outside code that no registry serves).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    public PullToRefreshListView(Context context) {
        super(context, new ListView(context));
    }
}
