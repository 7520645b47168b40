package com.quanevan.tyty.common.customView;

import android.view.View;

import com.quanevan.tyty.common.R;

/**
 * A tab button with an arrow beside its title.
 */
public class TabItemHolder extends ButtonHolder {

    public TabItemHolder(View itemView) {
        super(itemView);
    }

    public void setArrowVisible(boolean visible) {
        itemView.findViewById(R.id.category_manage_arrow).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
