/*
 * Robolectric tests of the self-made books screen against the server TestApp starts. Categories
 * become tabs, each books page lists its category's books, and the header buttons drive search, an
 * action menu, a category edit sheet and a picker for adding papers. open starts the screen the
 * way SelfMadeActivityPort.start does and waits for the categories; tearDown destroys that
 * controller and stops the server. Server work finishes later, so tests poll with
 * TestApp.waitUntil rather than asserting right after a click. find and clickText walk the view
 * tree and are shared with the picker's tests.
 */
package com.quanevan.tyty.qpinst.ui.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.eShowType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.customView.InputDialog;
import com.quanevan.tyty.common.customView.TabMenu;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.books.add.Add2AllQPActivity;
import com.quanevan.tyty.qpinst.ui.books.dialog.EditCategoryDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelfMadeActivityPortTest {

    /**
     * Kept so tests can recreate the activity and tearDown can destroy it; every test must call
     * open first, or tearDown has nothing to destroy.
     */
    private org.robolectric.android.controller.ActivityController<SelfMadeActivityPort> controller;

    @After
    public void tearDown() {
        controller.destroy();
        TestApp.stopServer();
    }

    /** Signs in, then opens the books screen as the main panel's SelfMadeActivityPort.start does. */
    private SelfMadeActivityPort open(String token) throws Exception {
        TestApp.startServer(token);
        TestApp.launch();
        // A bare BaseActivity acts as the caller only to capture the intent that start builds,
        // which then launches the real screen.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SelfMadeActivityPort.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(SelfMadeActivityPort.class, intent).setup();
        SelfMadeActivityPort activity = controller.get();
        // Waits for the categories from the server, since the tabs and the first page depend on
        // them.
        TestApp.waitUntil(() -> !activity.categories.isEmpty());
        return activity;
    }

    private int books(SelfMadeActivityPort activity) {
        // Counts the books in the current page's grid loader; the cast fails if the current page
        // is the empty-category fragment.
        return ((SelfMadeActivityPort.BooksFragment) activity.getCurrentPage()).gridLoader.getCount();
    }

    private View menuItem(String text) {
        // The latest popup window is the action menu; the first row with exactly this text is
        // returned, and the error lists every text when none matches.
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(text)) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no item " + text + " in " + TestApp.texts(items, 0));
    }

    @Test
    public void categoriesBooksSearchAndEmptyCategory() throws Exception {
        SelfMadeActivityPort activity = open("session-u1");
        TabMenu tabs = activity.findViewById(R.id.tab_menu);
        // Session u1 has two categories, and the first one holds two books.
        assertEquals(java.util.Arrays.asList("Picture Books", "Graded Readers"), TestApp.texts(tabs, 0));
        TestApp.waitUntil(() -> books(activity) == 2);

        View search = activity.getCurrentPage().getView().findViewById(R.id.header_book_search_btn);
        // Search asks for text in an InputDialog; Moon matches one book, and a second click on
        // search, with the filter active, brings back both books without a dialog.
        search.performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.editText.setText("Moon");
        input.confirmButton.performClick();
        TestApp.waitUntil(() -> books(activity) == 1);
        search.performClick();
        TestApp.waitUntil(() -> books(activity) == 2);

        // The second category has no books, so its page is a NoDataCategoryBookFragment whose add
        // button creates a category, which is appended third.
        tabs.getChildAt(1).performClick();
        NoDataCategoryBookFragment empty = (NoDataCategoryBookFragment) activity.getCurrentPage();
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.add_category_btn).getVisibility());
        empty.getView().findViewById(R.id.add_category_btn).performClick();
        input = (InputDialog) ShadowDialog.getLatestDialog();
        input.editText.setText("Poems");
        input.confirmButton.performClick();
        TestApp.waitUntil(() -> activity.categories.size() == 3);
        assertEquals("Poems", activity.categories.get(2).title);
    }

    @Test
    public void aBooksPageDetachedAndAttachedShowsItsBooksInTheNewView() throws Exception {
        SelfMadeActivityPort activity = open("session-u1");
        TestApp.waitUntil(() -> books(activity) == 2);
        // Detaching and attaching rebuilds the page's view, so the wait looks up the GridView in
        // the current view each time until it holds the two books again.
        Fragment page = activity.getCurrentPage();
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        TestApp.waitUntil(() -> find((ViewGroup) page.getView(), GridView.class) != null
                && find((ViewGroup) page.getView(), GridView.class).getAdapter().getCount() == 2);
    }

    @Test
    public void itsPagesAndTheEditSheetComeBackWithARecreatedScreen() throws Exception {
        SelfMadeActivityPort first = open("session-u1");
        TestApp.waitUntil(() -> books(first) == 2);
        // Recreate makes a new activity, so controller.get() is read again and the tabs and first
        // page's books must come back.
        controller.recreate();
        SelfMadeActivityPort activity = controller.get();
        TabMenu tabs = activity.findViewById(R.id.tab_menu);
        TestApp.waitUntil(() -> tabs.getChildCount() == 2 && books(activity) == 2);
        tabs.getChildAt(1).performClick();
        ((ViewGroup) activity.findViewById(R.id.header_right)).getChildAt(0).performClick();
        // Header button 0 opens the edit sheet as a fragment; idling the main looper runs its
        // transaction before the next recreate, which must restore the sheet with both category
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        TestApp.waitUntil(() -> controller.get().getEditDialog() != null && controller.get().getEditDialog().getView() != null
                && rows(controller.get().getEditDialog().getView().findViewById(R.id.list), R.id.category_title).equals(Arrays.asList("Picture Books", "Graded Readers")));

        // With the sheet dismissed and the server stopped, the empty second category must still be
        // the current page after recreate, and its add button must open the input dialog.
        controller.get().getEditDialog().dismiss();
        ((TabMenu) controller.get().findViewById(R.id.tab_menu)).getChildAt(1).performClick();
        TestApp.server.stop();
        controller.recreate();
        ((NoDataCategoryBookFragment) controller.get().getCurrentPage()).getView().findViewById(R.id.add_category_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InputDialog);
    }

    @Test
    public void actionMenuDeletesAfterAskingAndCancels() throws Exception {
        SelfMadeActivityPort activity = open("session-u1");
        TestApp.waitUntil(() -> books(activity) == 2);
        // The page is kept to read its showType; header button 2 opens the action menu and button
        // 1 confirms.
        SelfMadeActivityPort.BooksFragment page = (SelfMadeActivityPort.BooksFragment) activity.getCurrentPage();
        View sheetMenu = ((ViewGroup) activity.findViewById(R.id.header_right)).getChildAt(2);
        sheetMenu.performClick();
        menuItem("button_s_chu").performClick();
        assertEquals(com.quanevan.service.social.model.eShowType.eDelete, page.showType);

        // Selects the first book in delete mode; confirming then asks in a dialog whose positive
        // button runs the delete.
        page.toggleShareSelection(page.gridLoader.getItems().get(0));
        View ok = ((ViewGroup) activity.findViewById(R.id.header_right)).getChildAt(1);
        ok.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        // The current page is read afresh after the delete, and one book must remain.
        TestApp.waitUntil(() -> activity.getCurrentPage() instanceof SelfMadeActivityPort.BooksFragment
                && ((SelfMadeActivityPort.BooksFragment) activity.getCurrentPage()).gridLoader.getCount() == 1);

        page = (SelfMadeActivityPort.BooksFragment) activity.getCurrentPage();
        sheetMenu.performClick();
        menuItem("button_f_xiang").performClick();
        assertEquals(com.quanevan.service.social.model.eShowType.eShare, page.showType);
        // Clicking the menu button while a mode is active returns the page to normal instead of
        // opening the menu.
        sheetMenu.performClick();
        assertEquals(com.quanevan.service.social.model.eShowType.eNormal, page.showType);
    }

    @Test
    public void addOpensThePickerWhoseConfirmAddsThePapers() throws Exception {
        SelfMadeActivityPort activity = open("session-u1");
        TestApp.waitUntil(() -> books(activity) == 2);
        ((ViewGroup) activity.findViewById(R.id.header_right)).getChildAt(2).performClick();
        menuItem("button_t_jia").performClick();
        // Add starts the picker for a result, and the test then drives that picker itself.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Add2AllQPActivity.class.getName(), intent.getComponent().getClassName());

        Add2AllQPActivity picker = Robolectric.buildActivity(Add2AllQPActivity.class, intent).setup().get();
        assertEquals(2, TestApp.leftButtons(picker).getChildCount());
        TestApp.waitUntil(() -> findList((ViewGroup) picker.getWindow().getDecorView()) != null
                && findList((ViewGroup) picker.getWindow().getDecorView()).getAdapter().getCount() == 3);
        ListView list = findList((ViewGroup) picker.getWindow().getDecorView());
        // Picks the row at position 1 and confirms; the picker finishes, the first category's
        // share count goes from 2 to 3, and the grid shows three books.
        list.performItemClick(null, 1, 0);
        clickText((ViewGroup) picker.getWindow().getDecorView(), "button_q_ding");
        assertTrue(picker.isFinishing());
        TestApp.waitUntil(() -> activity.categories.get(0).shareCount == 3);
        TestApp.waitUntil(() -> activity.getCurrentPage() instanceof SelfMadeActivityPort.BooksFragment
                && ((SelfMadeActivityPort.BooksFragment) activity.getCurrentPage()).gridLoader.getCount() == 3);
    }

    @Test
    public void actionMenuSortsCollectsByTheSwitchAndCancelsSelection() throws Exception {
        SelfMadeActivityPort activity = open("session-u1");
        TestApp.waitUntil(() -> books(activity) == 2);
        SelfMadeActivityPort.BooksFragment page = (SelfMadeActivityPort.BooksFragment) activity.getCurrentPage();
        View sheetMenu = ((ViewGroup) activity.findViewById(R.id.header_right)).getChildAt(2);
        View ok = ((ViewGroup) activity.findViewById(R.id.header_right)).getChildAt(1);
        GridView grid = find((ViewGroup) page.getView(), GridView.class);
        sheetMenu.performClick();
        // Sort mode hides confirm; clicking the second book moves it to the front, so Moon Poem
        // becomes first.
        menuItem("button_p_xu").performClick();
        assertEquals(eShowType.eSort, page.showType);
        assertEquals(View.GONE, ok.getVisibility());
        grid.performItemClick(null, 1, 0);
        assertEquals("Moon Poem", page.gridLoader.getItems().get(0).title);
        sheetMenu.performClick();

        sheetMenu.performClick();
        // Each mode is left with an extra menu click before the next one is chosen from a fresh
        // menu.
        menuItem("button_s_cang").performClick();
        assertEquals(eShowType.eCollect, page.showType);
        sheetMenu.performClick();

        sheetMenu.performClick();
        menuItem("button_f_xiang").performClick();
        // In share mode, picking a book shows and enables confirm; leaving the mode clears the
        // selection and hides confirm again.
        grid.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertTrue(ok.isEnabled());
        sheetMenu.performClick();
        assertEquals(eShowType.eNormal, page.showType);
        assertTrue(page.selectedShares.isEmpty());
        assertEquals(View.GONE, ok.getVisibility());

        // With hasFavContent off, reopening the menu after switching to the first tab must leave
        // out the collect entry.
        AppConfig.features.hasFavContent = false;
        ((TabMenu) activity.findViewById(R.id.tab_menu)).getChildAt(0).performClick();
        sheetMenu.performClick();
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertFalse(TestApp.texts(items, 0).contains("button_s_cang"));
    }

    private List<String> rows(RecyclerView list, int id) {
        // Lays the list out in a fixed area so all rows exist, then reads the given view of each
        // row, writing a dash for any view that is not visible.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            texts.add(view.getVisibility() == View.VISIBLE ? view.getText().toString() : "-");
        }
        return texts;
    }

    private View row(RecyclerView list, int index, int id) {
        // The list must already be laid out, as rows does, or the row at index is missing.
        return list.getChildAt(index).findViewById(id);
    }

    @Test
    public void editSheetSortsAddsEditsAndDeletesOnTheServer() throws Exception {
        SelfMadeActivityPort activity = open("session-u1");
        ((ViewGroup) activity.findViewById(R.id.header_right)).getChildAt(0).performClick();
        // After the looper runs, the sheet must be fully expanded and show each category with its
        // delete button and no index.
        shadowOf(Looper.getMainLooper()).idle();
        EditCategoryDialogFragment sheet = activity.getEditDialog();
        View bottom = sheet.getDialog().findViewById(R.id.design_bottom_sheet);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(bottom).getState());
        RecyclerView list = sheet.getView().findViewById(R.id.list);
        assertEquals(Arrays.asList("Picture Books", "Graded Readers"), rows(list, R.id.category_title));
        assertEquals(Arrays.asList("-", "-"), rows(list, R.id.index));
        assertEquals(Arrays.asList("button_s_chu", "button_s_chu"), rows(list, R.id.del_btn));

        // Sort mode shows 1-based indexes and hides edit and delete; clicking the second row's
        // index moves that row to the top, in the activity's categories too.
        sheet.getView().findViewById(R.id.sort).performClick();
        assertEquals(Arrays.asList("1", "2"), rows(list, R.id.index));
        assertEquals(Arrays.asList("-", "-"), rows(list, R.id.edit_btn));
        assertEquals(Arrays.asList("-", "-"), rows(list, R.id.del_btn));
        row(list, 1, R.id.index).performClick();
        TestApp.waitUntil(() -> rows(list, R.id.category_title).equals(Arrays.asList("Graded Readers", "Picture Books")));
        assertEquals("Graded Readers", activity.categories.get(0).title);
        sheet.getView().findViewById(R.id.sort).performClick();

        // Adding appends a third row through the same InputDialog as the empty page.
        sheet.getView().findViewById(R.id.add_btn).performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.editText.setText("Poems");
        input.confirmButton.performClick();
        TestApp.waitUntil(() -> rows(list, R.id.category_title).size() == 3);

        // Editing prefills the dialog with the current title, and renaming Poems to Rhymes keeps
        // the row at the end.
        row(list, 2, R.id.edit_btn).performClick();
        input = (InputDialog) ShadowDialog.getLatestDialog();
        assertEquals("Poems", input.editText.getText().toString());
        input.editText.setText("Rhymes");
        input.confirmButton.performClick();
        TestApp.waitUntil(() -> rows(list, R.id.category_title).equals(Arrays.asList("Graded Readers", "Picture Books", "Rhymes")));

        // Deleting asks first; after the positive button the first row is gone from both the sheet
        // and the activity's categories.
        row(list, 0, R.id.del_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        TestApp.waitUntil(() -> rows(list, R.id.category_title).equals(Arrays.asList("Picture Books", "Rhymes")));
        assertEquals(2, activity.categories.size());
    }

    static ListView findList(ViewGroup group) {
        return find(group, ListView.class);
    }

    /**
     * Depth-first search that checks each child before descending into it and returns the first
     * shown view of the type; views that are not shown are skipped, and null means none was found.
     */
    public static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child) && child.isShown()) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the first shown TextView, in depth-first order, whose text equals text exactly, and
     * returns performClick's result; returns false when none matches.
     */
    public static boolean clickText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.isShown() && ((TextView) child).getText().toString().equals(text)) {
                return child.performClick();
            }
            if (child instanceof ViewGroup && clickText((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }
}
