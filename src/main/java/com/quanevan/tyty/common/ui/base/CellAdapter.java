package com.quanevan.tyty.common.ui.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * A cell renderer whose cell views are made by createView.
 */
public interface CellAdapter<T> extends CellRenderer<T> {
    View createView(ViewGroup parent);

    @Override
    default View createCellView(ViewGroup parent) {
        return createView(parent);
    }
}
