/*
 * Item click callback that adds nothing to ItemClickListener.
 */
package com.quanevan.tyty.common.ui.adapter.listener;

import com.quanevan.tyty.common.ui.adapter.base.ItemClickListener;

public interface OnItemClickListener<T> extends ItemClickListener<T> {
}
