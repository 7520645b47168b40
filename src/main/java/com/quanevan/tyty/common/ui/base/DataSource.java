package com.quanevan.tyty.common.ui.base;

import com.quanevan.tyty.common.model.DataRequester;

/** Pages of items and the cells that show them. */
public interface DataSource<T> extends DataRequester<T>, CellRenderer<T> {
}
