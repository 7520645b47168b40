package com.quanevan.tyty.common.customView;

import android.view.View;
import android.widget.TextView;

import com.quanevan.tyty.common.R;

/**
 * A tab button that shows a subview, with a badge beside its title.
 */
public class SubviewHolder extends ButtonHolder {
    public final TextView badgeView;

    public SubviewHolder(View itemView) {
        super(itemView);
        badgeView = itemView.findViewById(R.id.tab_reddot_big);
    }
}
