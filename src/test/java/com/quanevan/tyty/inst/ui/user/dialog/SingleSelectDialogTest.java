/*
 * Tests for SingleSelectDialog shown over a bare BaseActivity with three items and the first one
 * preselected. Each row's selected state is read from the drawable resource its radio ImageView
 * was created from. The listener writes to the reported and selected fields, so the tests can
 * check what confirm and cancel hand back. JUnit makes a new instance for each test, but within
 * one test those fields carry over between show calls.
 */
package com.quanevan.tyty.inst.ui.user.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.inst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleSelectDialogTest {
    /**
     * Codes are what the confirm check compares; the labels are what the rows display.
     */
    private final List<SingleSelectDialog.Item> items = Arrays.asList(new SingleSelectDialog.Item("a", "Alpha"), new SingleSelectDialog.Item("b", "Beta"), new SingleSelectDialog.Item("c", "Gamma"));
    private boolean reported;
    private SingleSelectDialog.Item selected;

    private SingleSelectDialog show(String title) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The listener records that it was called and with which item; a null item means nothing
        // was chosen.
        SingleSelectDialog dialog = new SingleSelectDialog(activity, title, 2, (d, item) -> {
            reported = true;
            selected = item;
        });
        dialog.setItems(items);
        // Preselects Alpha, so the first row starts with the selected radio.
        dialog.setSelectedItem(items.get(0));
        dialog.show();
        // Lays the dialog out so the RecyclerView creates its row views before they are read.
        layout(dialog);
        return dialog;
    }

    private static void layout(SingleSelectDialog dialog) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 800, 600);
    }

    private static View row(SingleSelectDialog dialog, int index) {
        return ((RecyclerView) dialog.findViewById(R.id.list)).getChildAt(index);
    }

    private static List<Integer> radios(SingleSelectDialog dialog) {
        // Fixed at three rows to match items; a dialog with fewer visible rows would make row()
        // return null here.
        Integer[] radios = new Integer[3];
        for (int i = 0; i < 3; i++) {
            // getCreatedFromResId gives the resource each drawable was made from, so
            // ls_alone_select_p marks the selected row and ls_alone_select_n the others.
            radios[i] = shadowOf(((ImageView) row(dialog, i).findViewById(R.id.iv_radio)).getDrawable()).getCreatedFromResId();
        }
        return Arrays.asList(radios);
    }

    @Test
    public void aTappedRowIsTheOneSelectedAndConfirmReportsIt() {
        SingleSelectDialog dialog = show("Type");
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), TestApp.texts((RecyclerView) dialog.findViewById(R.id.list), R.id.tv_name));
        assertEquals(Arrays.asList(R.drawable.ls_alone_select_p, R.drawable.ls_alone_select_n, R.drawable.ls_alone_select_n), radios(dialog));
        row(dialog, 2).performClick();
        // Lays out again so the RecyclerView rebinds its rows after the click changed the
        // selection.
        layout(dialog);
        assertEquals(Arrays.asList(R.drawable.ls_alone_select_n, R.drawable.ls_alone_select_n, R.drawable.ls_alone_select_p), radios(dialog));
        dialog.findViewById(R.id.dialog_confirm).performClick();
        // Confirm reports the last tapped item, Gamma with code c, and then dismisses the dialog.
        assertEquals("c", selected.code);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelReportsNoneOnlyForChoosingTheRecipient() {
        SingleSelectDialog dialog = show("Type");
        dialog.findViewById(R.id.dialog_cancel).performClick();
        // With the title Type, cancel dismisses the dialog without calling the listener.
        assertFalse(reported);
        assertFalse(dialog.isShowing());

        // reported is still false from the first dialog, so the assertion below proves this second
        // cancel, under the title description_xzjsr, called the listener, and called it with null.
        dialog = show("description_xzjsr");
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(reported);
        assertNull(selected);
        assertFalse(dialog.isShowing());
    }
}
