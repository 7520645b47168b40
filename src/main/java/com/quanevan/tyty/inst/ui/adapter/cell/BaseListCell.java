package com.quanevan.tyty.inst.ui.adapter.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row: createView makes its view, bindData shows an item in it; images show
 * defaultImageRes until theirs arrive.
 */
public abstract class BaseListCell {
    protected final int defaultImageRes;

    public BaseListCell(int defaultImageRes) {
        this.defaultImageRes = defaultImageRes;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup parent);

    public abstract void bindData(int position, Object tag, boolean inEdit);
}
