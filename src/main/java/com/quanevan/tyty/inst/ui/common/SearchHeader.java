package com.quanevan.tyty.inst.ui.common;

import android.view.View;
import android.widget.TextView;

import com.quanevan.tyty.common.ui.base.BaseBar;
import com.quanevan.tyty.inst.R;

/** A header that holds a search box and its clear button. */
public class SearchHeader extends BaseBar {
    public SearchHeader() {
        super(R.layout.header_search);
    }

    /** Call once the header is shown. */
    public TextView createSearchBar(String hint, View.OnClickListener onClear) {
        TextView input = (TextView) findView(R.id.search_view);
        input.setHint(hint);
        findView(R.id.search_close_iv).setOnClickListener(onClear);
        return input;
    }

    public void release() {
    }
}
