package com.quanevan.tyty.common.customView;

import android.view.View;
import android.widget.TextView;

import com.quanevan.tyty.common.R;

/**
 * A button of a button list: its view and its title.
 */
public class ButtonHolder {
    public final View itemView;
    public final TextView titleView;
    /** The title view when it is a button, else null. */
    public final ColorFiltButton button;
    /** The mark under a tab while it is selected, null without one. */
    public final View cursor;

    public ButtonHolder(View itemView) {
        this.itemView = itemView;
        this.titleView = itemView.findViewById(R.id.tv_text);
        this.button = titleView instanceof ColorFiltButton ? (ColorFiltButton) titleView : null;
        this.cursor = itemView.findViewById(R.id.tab_cursor);
    }
}
