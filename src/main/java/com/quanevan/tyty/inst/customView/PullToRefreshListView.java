/*
 * Subclasses the pull-to-refresh list with only its context constructor and adds no behavior.
 */
package com.quanevan.tyty.inst.customView;

import android.content.Context;

/**
 * The app's pull-to-refresh list.
 */
public class PullToRefreshListView extends com.handmark.pulltorefresh.library.PullToRefreshListView {
    public PullToRefreshListView(Context context) {
        super(context);
    }
}
