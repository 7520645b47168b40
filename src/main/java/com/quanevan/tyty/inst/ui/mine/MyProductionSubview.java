/*
 * Shows a paged list of productions: the ListView is backed by the given adapter, and each page
 * request goes to the page listener with a page counter held here. Resetting clears the adapter
 * and sets the counter to 0; loading more advances the counter before asking.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.view.View;
import android.widget.ListView;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.SubviewExitListener;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.manager.ModeManager;
import com.quanevan.tyty.common.model.ProductionData;
import com.quanevan.tyty.inst.ui.user.info.listener.SubviewCloseable;

/**
 * A list of productions filled page by page: the page listener loads a page into the adapter.
 */
public class MyProductionSubview extends Subview {
    private final ProductionPageListener pageListener;
    private final ProductionPageAdapter pageAdapter;
    /**
     * The last page asked for; starts at 0.
     */
    private int page;

    public MyProductionSubview(BaseActivity activity, SubviewExitListener onExit, ModeManager mode, ProductionData data, SubviewCloseable closeable,
                               ProductionPageListener pageListener, ProductionPageAdapter pageAdapter) {
        super(activity);
        this.pageListener = pageListener;
        this.pageAdapter = pageAdapter;
    }

    @Override
    protected View createView() {
        ListView list = new ListView(activity);
        list.setAdapter(pageAdapter);
        return list;
    }

    /** A pull on the list. */
    public void onPullRefresh() {
        refreshContent();
    }

    /** Loads the first page again. */
    protected void pullRefreshContent() {
        resetContent();
        // The adapter is cleared before the request, so page 0 does not pile onto the old rows.
        pageListener.onLoadPage(page);
    }

    /** Shows the loaded productions again. */
    protected void refreshContent() {
        pageAdapter.notifyDataSetChanged();
    }

    protected void loadMoreContent() {
        // This is a pre-increment, so after a reset the next call asks for page 1, then page 2.
        pageListener.onLoadPage(++page);
    }

    protected void resetContent() {
        page = 0;
        pageAdapter.clear();
    }
}
