/*
 * Extends the paged list with an optional cap on the total item count. The cap works by wrapping
 * the data source in a requester that trims each page request. The source still renders the cells,
 * and only its data requests pass through the cap.
 */
package com.quanevan.tyty.common.ui.base;

import android.app.Activity;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quanevan.common.Utils.EmptyStyle;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;

/** A paged grid over a data source, with at most maxCount items when one is set. */
public class GridLoader<T, V extends AbsListView> extends PageList<T, V> {
    private final Capped<T> capped;
    private boolean refreshEnabled = true;
    private boolean active = true;

    public GridLoader(Activity activity, DataSource<T> source, PullToRefreshBase<V> gridView, int pageSize) {
        super(activity, new Capped<>(source), source, gridView, pageSize);
        // The superclass keeps the wrapper as its requester, and casting it back keeps a handle
        // for setting the cap later.
        capped = (Capped<T>) requester;
    }

    static class Capped<T> implements com.quanevan.tyty.common.model.DataRequester<T> {
        final DataSource<T> source;
        /**
         * A value of -1 means no cap, and any non-negative value limits the total.
         */
        int maxCount = -1;

        Capped(DataSource<T> source) {
            this.source = source;
        }

        @Override
        public void onRequesterData(int offset, int size, com.quanevan.tyty.common.model.ArrayReceiver<T> receiver) {
            // Once the offset reaches the cap, an empty page is delivered, so the list sees a
            // short page and stops asking. Example with a cap of 25 and pages of 10: offsets 0 and
            // 10 ask for 10, offset 20 asks for min(10, 5) = 5, and that short page ends the
            // paging.
            if (maxCount >= 0 && offset >= maxCount) {
                receiver.receiveArray(new ArrayList<>(), null);
            } else {
                source.onRequesterData(offset, maxCount >= 0 ? Math.min(size, maxCount - offset) : size, receiver);
            }
        }
    }

    public void setMaxCount(int count) {
        capped.maxCount = count;
    }

    public void setup() {
        load();
    }

    public void setEmptyView(EmptyStyle style, String title, String message, int color, int textSizeRes, String[] details) {
        setBlankPage(R.drawable.ls_default_teaching_material_icon_portrait, title, message, details);
    }

    /** Without refresh, a pull does not load the list again. */
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void notifyDataChanged() {
        refreshViews();
    }

    public int getCount() {
        return items.size();
    }

    /** An inactive loader was out of view; coming back shows its items again. */
    public void setActive(boolean active) {
        // Only the change from inactive to active rebinds the cells; any other change just stores
        // the flag.
        if (active && !this.active) {
            refreshViews();
        }
        this.active = active;
    }

    public void destroy() {
        release();
    }
}
