/*
 * Builds views for the picker's tabs: it inflates layouts without a parent, and it makes tab
 * buttons wrapped in a ButtonHolder, with or without a title.
 */
package com.quanevan.tyty.inst.ui.select.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quanevan.tyty.common.customView.ButtonHolder;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;

/**
 * Creates the picker's tab views.
 */
public class ViewFactory {

    public static View inflate(Context context, int layout) {
        // With a null root and attachToRoot false, the view comes back unattached, so the caller
        // must add it to a parent itself.
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    /** A tab button without a title. */
    public static ButtonHolder createButtonHolder(Context context) {
        ColorFiltButton button = new ColorFiltButton(context);
        // The id lets code that looks up R.id.tv_text find this button.
        button.setId(R.id.tv_text);
        return new ButtonHolder(button);
    }

    public static ButtonHolder createTextButtonHolder(Context context, String name) {
        // Builds the untitled holder first, so a titled button carries the same id.
        ButtonHolder holder = createButtonHolder(context);
        holder.button.setText(name);
        return holder;
    }
}
