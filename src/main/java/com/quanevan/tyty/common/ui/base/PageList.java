/*
 * Drives an AbsListView inside a pull-to-refresh wrapper from a growing item list. loadNextPage
 * asks the requester for pageSize items at offset items.size(), appends the answer and notifies
 * the adapter. The loading flag keeps a single request in flight, and hasMore stops paging after a
 * short or null page. The request counter and the released flag discard answers that arrive after
 * a reload or a release. The items list is shared with subclasses.
 */
package com.quanevan.tyty.common.ui.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.model.DataRequester;
import com.quanevan.tyty.common.ui.adapter.base.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list or grid filled page by page from a requester: the next page is asked for when the last
 * item comes into view, until a page comes back short.
 */
public class PageList<T, V extends AbsListView> {
    private final Activity activity;
    protected final DataRequester<T> requester;
    private final CellRenderer<T> renderer;
    private final PullToRefreshBase<V> listView;
    private final int pageSize;
    protected final List<T> items = new ArrayList<>();
    /**
     * True from a request until its answer arrives, which blocks overlapping page requests.
     */
    private boolean loading;
    /** Counts the reloads; the answer to a load that a reload replaced is dropped. */
    private int request;
    /**
     * Cleared by a short or null page, and set again only by reload.
     */
    protected boolean hasMore = true;
    private boolean released;
    private ItemClickListener<T> clickListener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A view is reused only when its tag's class equals the renderer's cell class; a null
            // view, a missing tag or another cell class gets a fresh view.
            if (convertView == null || convertView.getTag() == null || convertView.getTag().getClass() != renderer.getCellClass()) {
                convertView = renderer.createCellView(parent);
            }
            renderer.bindCell(position, convertView, items.get(position));
            renderer.setCellVisible(convertView, true);
            return convertView;
        }
    };

    public PageList(Activity activity, DataRequester<T> requester, CellRenderer<T> renderer, PullToRefreshBase<V> listView, int pageSize) {
        this.activity = activity;
        this.requester = requester;
        this.renderer = renderer;
        this.listView = listView;
        this.pageSize = pageSize;
        listView.getRefreshableView().setAdapter(adapter);
        listView.getRefreshableView().setOnItemClickListener((parent, view, position, id) -> {
            if (clickListener != null) {
                clickListener.onClickItem(position, items.get(position));
            }
        });
        // Reaching the last item asks for the next page, and the guards in loadNextPage make
        // repeated calls return at once while loading or finished.
        listView.setOnLastItemVisibleListener(this::loadNextPage);
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        clickListener = listener;
    }

    /** Shown while there are no items. */
    public void setBlankPage(int drawableRes, String title, String message, String[] details) {
        // Inflated with the wrapper as parent for its layout params but not attached to it.
        View blank = LayoutInflater.from(activity).inflate(R.layout.page_blank, listView, false);
        ((ImageView) blank.findViewById(R.id.iv_cover)).setImageResource(drawableRes);
        ((TextView) blank.findViewById(R.id.tv_title)).setText(title);
        ((TextView) blank.findViewById(R.id.tv_content)).setText(message);
        ((TextView) blank.findViewById(R.id.tv_hint)).setText(String.join("\n", details));
        listView.setEmptyView(blank);
    }

    public void load() {
        // Only an empty list starts loading, so calling this again after the first page does
        // nothing.
        if (items.isEmpty()) {
            loadNextPage();
        }
    }

    public void reload() {
        items.clear();
        hasMore = true;
        loading = false;
        // Bumping the counter makes any answer still owed to an earlier request be ignored, and
        // clearing loading lets the new request start at once.
        request++;
        adapter.notifyDataSetChanged();
        loadNextPage();
    }

    private void loadNextPage() {
        if (loading || !hasMore || released) {
            return;
        }
        loading = true;
        // Captured so the callback can tell whether a reload happened in the meantime.
        int current = request;
        requester.onRequesterData(items.size(), pageSize, (data, error) -> {
            if (released || current != request) {
                return;
            }
            loading = false;
            if (data != null) {
                items.addAll(data);
                // A full page means more may follow. Example with pageSize 20: getting 20 items
                // back keeps paging, while 13 or 0 items stop it.
                hasMore = data.size() == pageSize;
            } else {
                // Null data ends paging until the next reload, and the error argument is not read.
                hasMore = false;
            }
            adapter.notifyDataSetChanged();
        });
    }

    public List<T> getItems() {
        return items;
    }

    public void removeItem(int index) {
        // Removing an item also lowers by one the offset of the next page request, since that
        // offset is items.size().
        items.remove(index);
        adapter.notifyDataSetChanged();
    }

    /** Binds every shown cell again. */
    public void refreshViews() {
        adapter.notifyDataSetChanged();
    }

    public void release() {
        // After this, every later load and any pending answer are ignored, and nothing resets the
        // flag.
        released = true;
        items.clear();
        adapter.notifyDataSetChanged();
    }
}
