/*
 * A centred ColorFiltButton that draws a right arrow at its end unless the arrow is hidden.
 * arrowHidden mirrors the drawable, so isArrowHidden can answer without inspecting it.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.quanevan.tyty.common.R;

/** The header button that opens an action menu; its arrow shows while no action is chosen. */
public class SheetMenuControllerView extends ColorFiltButton {
    private boolean arrowHidden;

    public SheetMenuControllerView(Context context) {
        this(context, null);
    }

    public SheetMenuControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Every new view therefore starts with the arrow shown.
        setArrowHidden(false);
    }

    public void setArrowHidden(boolean hidden) {
        arrowHidden = hidden;
        // Resource id 0 clears the right drawable, which is how the arrow is hidden.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, hidden ? 0 : R.drawable.ls_sort_right_white_arrows, 0);
    }

    public boolean isArrowHidden() {
        return arrowHidden;
    }
}
