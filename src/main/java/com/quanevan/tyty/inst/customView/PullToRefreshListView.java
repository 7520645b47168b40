package com.quanevan.tyty.inst.customView;

import android.content.Context;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** A list that loads more when its last item comes into view. */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    public PullToRefreshListView(Context context) {
        super(context, new ListView(context));
    }
}
