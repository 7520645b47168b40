package com.quanevan.tyty.common.ui.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * Creates and binds the cells of a list: a cell view carries its cell object as its tag.
 */
public interface CellRenderer<T> {
    View createCellView(ViewGroup parent);

    /** The class of the cell objects, so views of another cell class are not reused. */
    Class<?> getCellClass();

    void bindCell(int index, View cell, T item);

    void setCellVisible(View cell, boolean visible);
}
