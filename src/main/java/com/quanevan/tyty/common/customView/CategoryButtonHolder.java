package com.quanevan.tyty.common.customView;

import android.view.View;

/**
 * A category button of a button list.
 */
public class CategoryButtonHolder extends ButtonHolder {
    public CategoryButtonHolder(View itemView) {
        super(itemView);
    }
}
