package com.quanevan.tyty.inst.ui.mine;

import android.widget.BaseAdapter;

/**
 * The productions loaded so far.
 */
public abstract class ProductionPageAdapter extends BaseAdapter {
    public abstract void clear();
}
