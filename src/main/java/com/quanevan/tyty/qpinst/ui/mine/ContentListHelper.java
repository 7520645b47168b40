/*
 * Lists content of one type in pages of 20, under a search box that starts hidden. Subclasses
 * supply load, which fetches one page for the current type and keyword, and getTitle, which labels
 * each cell. Changing the type, searching and resetting the search all go through refresh, which
 * clears the selection and reloads from the start. In a non-zero edit mode a click toggles the
 * item in the selection and the cells are redrawn; the listener hears the mode and the selection
 * after every change. attachTo must be called to add the view and start the first load.
 */
package com.quanevan.tyty.qpinst.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.agc.eCoursewareContentType;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.ui.base.CellRenderer;
import com.quanevan.tyty.common.ui.base.PageList;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.cell.BookItemCell;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

/**
 * The user's content of one type from the server, paged, with a search box and edit modes
 * (1 export, 2 share, 5 move) in which a click picks or unpicks an item.
 */
public abstract class ContentListHelper<T> implements CellRenderer<T> {
    /**
     * Receives whether an edit mode is on and the live selection list itself, not a copy.
     */
    public interface OnSelectionChangedListener<T> {
        void onSelectionChanged(boolean isEditMode, List<T> selected);
    }

    protected final BaseActivity activity;
    protected eCoursewareContentType contentType;
    private final LinearLayout view;
    private final EditText searchInput;
    private final PageList<T, ListView> pageList;
    /**
     * Membership goes by equals, since remove and contains use it.
     */
    private final List<T> selected = new ArrayList<>();
    private OnSelectionChangedListener<T> listener;
    /**
     * 0 means browsing; any other value makes clicks pick items.
     */
    private int editMode;
    /**
     * Null means no filter; blank search text is stored as null.
     */
    private String keyword;

    public ContentListHelper(BaseActivity activity, eCoursewareContentType type) {
        this.activity = activity;
        contentType = type;
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        searchInput = new EditText(activity);
        searchInput.setHint(h.c(R.string.description_qsrkbmc));
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setVisibility(View.GONE);
        // Any editor action runs the search with the trimmed text, not only the search key.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            search(searchInput.getText().toString().trim());
            return true;
        });
        view.addView(searchInput);
        PullToRefreshListView listView = new PullToRefreshListView(activity);
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The loader reads contentType and keyword when it is called, so a reload after a change
        // fetches with the new values.
        pageList = new PageList<>(activity, (offset, size, receiver) -> load(contentType, keyword, offset, size, receiver), this, listView, 20);
        // The index is dropped; only the item goes on to onItemClick.
        pageList.setOnItemClickListener((index, item) -> onItemClick(item));
    }

    protected abstract void load(eCoursewareContentType type, String keyword, int offset, int count, ArrayReceiver<T> receiver);

    protected abstract String getTitle(T item);

    public void setOnSelectionChangedListener(OnSelectionChangedListener<T> l) {
        listener = l;
    }

    public void attachTo(ViewGroup parent) {
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The first load happens here, not in the constructor.
        pageList.load();
    }

    public void setContentType(eCoursewareContentType type) {
        contentType = type;
        refresh();
    }

    public eCoursewareContentType getContentType() {
        return contentType;
    }

    /**
     * Any mode change, even to the same mode, drops the selection and redraws the cells so that no
     * picked state stays shown.
     */
    public void enterEditMode(int mode) {
        editMode = mode;
        selected.clear();
        pageList.refreshViews();
        notifySelection();
    }

    public void exitEditMode() {
        // Mode 0 is browsing.
        enterEditMode(0);
    }

    public int getEditMode() {
        return editMode;
    }

    public List<T> getSelected() {
        // Gives a copy, so callers can't change the selection through it.
        return new ArrayList<>(selected);
    }

    /** Shows or hides the search box; hiding it clears the search. The button tells which. */
    public void toggleSearch(ColorFiltButton button) {
        // The search box's visibility decides whether to open or close.
        if (searchInput.getVisibility() == View.VISIBLE) {
            resetSearch(button);
        } else {
            searchInput.setVisibility(View.VISIBLE);
            button.setText(h.c(R.string.button_q_xiao));
        }
    }

    public void resetSearch(ColorFiltButton button) {
        searchInput.setText("");
        searchInput.setVisibility(View.GONE);
        // The button may be null when the search is reset without a toggle button.
        if (button != null) {
            button.setText(h.c(R.string.button_s_suo));
        }
        // Runs even when no search was active, so a reset always reloads.
        search(null);
    }

    private void search(String text) {
        // Null or empty text becomes null; for example, input "  " is trimmed to "" by the caller
        // and stored as null.
        keyword = TextUtils.isEmpty(text) ? null : text;
        refresh();
    }

    public void refresh() {
        // The old picks may not be in the new pages, so they are cleared before the reload.
        selected.clear();
        pageList.reload();
        notifySelection();
    }

    public List<T> getItems() {
        return pageList.getItems();
    }

    public void release() {
        pageList.release();
    }

    private boolean onItemClick(T item) {
        if (editMode == 0) {
            return false;
        }
        // remove returns false when the item was not picked, and the item is then added; a second
        // click on it unpicks it.
        if (!selected.remove(item)) {
            selected.add(item);
        }
        pageList.refreshViews();
        notifySelection();
        return true;
    }

    private void notifySelection() {
        if (listener != null) {
            // Nothing is told when no listener is set.
            listener.onSelectionChanged(editMode != 0, selected);
        }
    }

    @Override
    public View createCellView(ViewGroup parent) {
        return BookItemCell.create(activity.getLayoutInflater(), parent, R.layout.book_item_layout_port);
    }

    @Override
    public Class<?> getCellClass() {
        return BookItemCell.class;
    }

    @Override
    public void bindCell(int index, View view, T item) {
        ((BookItemCell) view.getTag()).bind(getTitle(item), selected.contains(item));
    }

    @Override
    public void setCellVisible(View cell, boolean visible) {
    }
}
