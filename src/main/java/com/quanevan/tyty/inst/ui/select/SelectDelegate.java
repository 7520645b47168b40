package com.quanevan.tyty.inst.ui.select;

import android.view.View;
import android.view.ViewGroup;

import com.quanevan.tyty.common.model.DataRequester;
import com.quanevan.tyty.common.ui.base.CellRenderer;

/** Loads, shows and picks the items of a picker list; submitSelection hands the picks on. */
public interface SelectDelegate<T> extends DataRequester<T>, CellRenderer<T> {
    boolean onClickItem(int position, T data);

    String getTitle();

    View createView(ViewGroup parent);

    void bindView(int pos, View convertView, T data);

    void setPageToken(String pageToken);

    void resetPageToken();

    void submitSelection();

    /** Only items whose title holds the keyword; an empty one shows all. */
    void setKeyword(String keyword);

    @Override
    default View createCellView(ViewGroup parent) {
        return createView(parent);
    }

    @Override
    default void bindCell(int index, View cell, T item) {
        bindView(index, cell, item);
    }
}
