/*
 * Checks that FooterBar puts the views made by its add methods into the
 * header_bar_base_btn_container of a ViewBaseActivity, in the order they were added, and hands
 * back the same view instances. Views can be added before or after setFooterBar attaches the bar
 * to the screen; either way they end up in the container in creation order.
 */
package com.quanevan.tyty.inst.ui.common.footer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FooterBarTest {

    @Test
    public void addedViewsAreShownAndHandedBack() {
        ViewBaseActivity activity = Robolectric.buildActivity(ViewBaseActivity.class).setup().get();
        FooterBar footer = new FooterBar();
        activity.setFooterBar(footer);

        // Each add method returns the very view it inserts, so callers can set text or listeners
        // on it later.
        ColorFiltButton save = footer.addTextButton("Save");
        ColorFiltButton help = footer.addIconButton(R.drawable.btn_help_phone);
        ColorFiltButton add = footer.addAddButton();
        TextView label = footer.addTextView();

        LinearLayout container = activity.findViewById(R.id.header_bar_base_btn_container);
        assertEquals(4, container.getChildCount());
        assertSame(save, container.getChildAt(0));
        assertSame(help, container.getChildAt(1));
        assertSame(add, container.getChildAt(2));
        assertSame(label, container.getChildAt(3));
        assertEquals("Save", save.getText().toString());
        // The add button's background comes from the icon_add_portrait drawable resource.
        assertEquals(R.drawable.icon_add_portrait, shadowOf(add.getBackground()).getCreatedFromResId());

        boolean[] clicked = {false};
        // The returned add button stays a live view: a listener set on it afterwards still fires
        // on click.
        add.setOnClickListener(v -> clicked[0] = true);
        add.performClick();
        assertTrue(clicked[0]);
    }

    @Test
    public void viewsAddedBeforeTheLayoutWaitForIt() {
        ViewBaseActivity activity = Robolectric.buildActivity(ViewBaseActivity.class).setup().get();
        FooterBar footer = new FooterBar();
        // These views are made before the bar is attached, so the bar must hold them and insert
        // them when setFooterBar runs.
        ColorFiltButton save = footer.addTextButton("Save");
        ColorFiltButton add = footer.addAddButton();
        TextView label = footer.addTextView();
        activity.setFooterBar(footer);

        LinearLayout container = activity.findViewById(R.id.header_bar_base_btn_container);
        assertEquals(3, container.getChildCount());
        assertSame(save, container.getChildAt(0));
        assertSame(add, container.getChildAt(1));
        assertSame(label, container.getChildAt(2));
    }
}
