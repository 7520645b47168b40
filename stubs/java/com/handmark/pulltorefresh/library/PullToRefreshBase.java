/*
 * Stand-in for Android-PullToRefresh (outside code that no registry serves): a frame around a list
 * or grid that reports when its last item comes into view and shows an empty view without items.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public class PullToRefreshBase<V extends AbsListView> extends FrameLayout {
    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private final V refreshableView;
    private OnLastItemVisibleListener lastItemVisibleListener;

    public PullToRefreshBase(Context context, V refreshableView) {
        super(context);
        this.refreshableView = refreshableView;
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshableView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires on every onScroll call while the last item shows; the library fires only
                // when scrolling comes to rest near the list's end.
                if (lastItemVisibleListener != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    lastItemVisibleListener.onLastItemVisible();
                }
            }
        });
    }

    public V getRefreshableView() {
        return refreshableView;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        lastItemVisibleListener = listener;
    }

    public void setEmptyView(View emptyView) {
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshableView.setEmptyView(emptyView);
    }
}
