package com.quanevan.tyty.common.ui.adapter.base;

public interface ItemClickListener<T> {
    /** True when the click was handled. */
    boolean onClickItem(int index, T item);
}
