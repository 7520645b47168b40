package com.quanevan.tyty.common.ui.base;

import android.app.Activity;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quanevan.tyty.common.model.DataRequester;

/**
 * A page list with an empty view of a picture, a title and a message.
 */
public class ListLoader<T, V extends AbsListView> extends PageList<T, V> {

    public ListLoader(Activity activity, DataRequester<T> requester, CellAdapter<T> adapter, PullToRefreshBase<V> listView, int pageSize) {
        super(activity, requester, adapter, listView, pageSize);
    }

    public void setEmptyView(int drawableRes, String title, String message) {
        setBlankPage(drawableRes, title, message, new String[0]);
    }

    public void startLoad() {
        load();
    }
}
