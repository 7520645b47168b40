/*
 * Checks the left menu of SubviewSplitActivity. Each button factory appends one row to a
 * LinearLayout held as the scroll view's only child, and removal and clearing act on that list.
 * setCanScroll decides whether touches are taken. The list is made by the first factory or inflate
 * call, so appendChildView before it has nowhere to put its view. createColorButton sizes and
 * styles colour buttons through AutoUtils and gives their list a margin.
 */
package com.quanevan.tyty.common.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.utils.AutoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerticalScrollButtonsViewTest {
    private final SubviewSplitActivity activity = Robolectric.buildActivity(SubviewSplitActivity.class).setup().get();

    /** The left menu of the split layout, as the split screens find it. */
    private VerticalScrollButtonsView leftMenu() {
        // initViews builds the split layout so the menu can be found by the id the split screens
        // use.
        activity.initViews();
        return activity.findViewById(R.id.scrollview);
    }

    private static String text(ButtonHolder holder) {
        return holder.titleView.getText().toString();
    }

    @Test
    public void buttonsAreAddedRemovedAndClearedAndScrollingCanBeSwitchedOff() {
        VerticalScrollButtonsView buttons = leftMenu();

        ButtonHolder plain = buttons.addPlainButton(activity);
        ButtonHolder tab = buttons.addTabButton(activity, "Books");
        ButtonHolder category = buttons.addCategoryButton(activity);
        ButtonHolder small = buttons.addSmallTextButton(activity, "Notes");
        ButtonHolder adjustable = buttons.addAdjustableButton(activity);
        ButtonHolder wide = buttons.addMatchAdjustableButton(activity);

        LinearLayout list = buttons.getLayout();
        assertSame(list, buttons.getChildAt(0));
        // Six factory calls give six rows in call order, and the holder types show which factories
        // return subview or category holders.
        assertEquals(6, list.getChildCount());
        assertSame(plain.itemView, list.getChildAt(0));
        assertSame(wide.itemView, list.getChildAt(5));
        assertTrue(plain instanceof SubviewHolder);
        assertTrue(category instanceof CategoryButtonHolder);
        assertTrue(adjustable instanceof SubviewHolder);
        assertEquals("Books", text(tab));
        assertEquals("Notes", text(small));

        // Removing the tab row shifts the category row from index 2 to index 1.
        buttons.removeChildView(tab.itemView);
        assertEquals(5, list.getChildCount());
        assertSame(category.itemView, list.getChildAt(1));
        buttons.clearChildViews();
        assertEquals(0, list.getChildCount());

        // A down event at 10,10 is taken while scrolling is on and refused once
        // setCanScroll(false) turns it off.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertTrue(buttons.onTouchEvent(down));
        buttons.setCanScroll(false);
        assertFalse(buttons.onTouchEvent(down));
    }

    @Test
    public void appendingNeedsTheListThatTheFirstButtonCreates() {
        VerticalScrollButtonsView buttons = leftMenu();
        TextView early = new TextView(activity);
        // No button has created the list yet, so the early view is never attached and getLayout
        // stays null even after clearing.
        buttons.appendChildView(early);
        buttons.clearChildViews();
        assertNull(buttons.getLayout());
        assertNull(early.getParent());

        // inflateButtonView creates the list, after which appended views follow the inflated one.
        View manage = buttons.inflateButtonView(activity, R.layout.container_category_manage);
        TextView late = new TextView(activity);
        buttons.appendChildView(late);
        assertSame(manage, buttons.getLayout().getChildAt(0));
        assertSame(late, buttons.getLayout().getChildAt(1));
    }

    @Test
    public void aColorButtonIsSizedAndStyledAndItsListHasAMargin() {
        VerticalScrollButtonsView buttons = leftMenu();
        ColorFiltButton button = buttons.createColorButton(activity, "Sort");
        // Both colour buttons share one list, with the first one created at index 0.
        buttons.createColorButton(activity, "Filter");

        LinearLayout list = buttons.getLayout();
        assertEquals(2, list.getChildCount());
        assertSame(button, list.getChildAt(0));
        ViewGroup.MarginLayoutParams listParams = (ViewGroup.MarginLayoutParams) list.getLayoutParams();
        // The list's margins, and each button's 166 by 64 size and bottom margin, are scaled
        // through AutoUtils, so the test compares against the scaled values.
        assertEquals(AutoUtils.getPercentWidthSize(4), listParams.leftMargin);
        assertEquals(AutoUtils.getPercentHeightSize(4), listParams.topMargin);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        assertEquals(AutoUtils.getPercentWidthSize(166), params.width);
        assertEquals(AutoUtils.getPercentHeightSize(64), params.height);
        assertEquals(AutoUtils.getPercentHeightSize(4), params.bottomMargin);
        assertEquals("Sort", button.getText().toString());
        assertEquals(AutoUtils.getPercentHeightSize(32), button.getTextSize(), 0.01);
        assertEquals(R.drawable.bg_element_selector, shadowOf(button.getBackground()).getCreatedFromResId());
        // The selector background turns the text white once the button is selected.
        button.setSelected(true);
        assertEquals(activity.getColor(R.color.ls_color_white), button.getCurrentTextColor());
    }
}
