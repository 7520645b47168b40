/*
 * Tests of the paper picker opened for category k2 against TestApp's server. They cover its left
 * tabs under feature switches, picking, searching and opening a folder in its list, and confirming
 * with nothing picked. Features in AppConfig are set after signIn and before open, and a switch
 * set in a test stays set for the later opens in that test. rows and shownTexts read the visible
 * state back and are public so other tests can reuse them.
 */
package com.quanevan.tyty.qpinst.ui.books.add;

import static com.quanevan.tyty.qpinst.ui.books.SelfMadeActivityPortTest.clickText;
import static com.quanevan.tyty.qpinst.ui.books.SelfMadeActivityPortTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Add2AllQPActivityTest {

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** Signs in as the teacher; the features may then be switched before the picker opens. */
    private void signIn() throws Exception {
        TestApp.startServer("session-u1");
        TestApp.launch();
    }

    /** Opens the picker for the empty category as the books screen's add action does. */
    private Add2AllQPActivity open() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Add2AllQPActivity.start(host, "k2");
        // The picker is built from the intent that start launches for a result, with a bare
        // BaseActivity as the caller.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(Add2AllQPActivity.class, intent).setup().get();
    }

    private static ViewGroup decor(Activity screen) {
        return (ViewGroup) screen.getWindow().getDecorView();
    }

    /** The titles of the rows of the shown list (none while no list shows), a picked one marked with "*". */
    public static List<String> rows(Activity screen) {
        // Only a shown ListView counts because find skips hidden views; each row is made through
        // the adapter, so no layout is needed.
        ListView list = find(decor(screen), ListView.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            boolean picked = row.findViewById(R.id.book_selected).getVisibility() == View.VISIBLE;
            rows.add(((TextView) row.findViewById(R.id.book_title)).getText() + (picked ? "*" : ""));
        }
        return rows;
    }

    /** The texts of the shown text views with that id (0: of any). */
    public static List<String> shownTexts(ViewGroup group, int id, List<String> texts) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A matching TextView is collected and not descended into, other ViewGroups are
            // searched, and texts is filled in place and returned.
            if (child instanceof TextView && (id == 0 || child.getId() == id) && child.isShown()) {
                texts.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                shownTexts((ViewGroup) child, id, texts);
            }
        }
        return texts;
    }

    @Test
    public void ownContentTabAndSecondTabByTheCoursewareSwitch() throws Exception {
        signIn();
        Add2AllQPActivity picker = open();
        // Two left tabs by default, and the second one's content shows the courseware title.
        assertEquals(2, TestApp.leftButtons(picker).getChildCount());
        TestApp.waitUntil(() -> rows(picker).size() == 3);
        TestApp.leftButtons(picker).getChildAt(1).performClick();
        assertTrue(shownTexts(decor(picker), 0, new ArrayList<>()).contains("title_courseware"));

        // With hasSchoolCourseWare on, the second tab shows the school courseware title instead.
        AppConfig.features.hasSchoolCourseWare = true;
        Add2AllQPActivity schoolPicker = open();
        TestApp.leftButtons(schoolPicker).getChildAt(1).performClick();
        assertTrue(shownTexts(decor(schoolPicker), 0, new ArrayList<>()).contains("title_school_courseware"));

        // restrictedMode, with school courseware still on, leaves a single tab and no list.
        AppConfig.features.restrictedMode = true;
        Add2AllQPActivity restricted = open();
        assertEquals(1, TestApp.leftButtons(restricted).getChildCount());
        assertNull(find(decor(restricted), ListView.class));
    }

    @Test
    public void papersArePickedSearchedAndAFolderOpensAndCloses() throws Exception {
        signIn();
        Add2AllQPActivity picker = open();
        // The top level lists three rows in this order and the header shows the picker's title;
        // picking position 1 marks Summer Song.
        TestApp.waitUntil(() -> rows(picker).equals(Arrays.asList("Spring Story", "Summer Song", "Unit One")));
        assertTrue(shownTexts(decor(picker), R.id.header_title, new ArrayList<>()).contains("title_xznr"));
        find(decor(picker), ListView.class).performItemClick(null, 1, 0);
        assertEquals(Arrays.asList("Spring Story", "Summer Song*", "Unit One"), rows(picker));

        EditText search = find(decor(picker), EditText.class);
        search.setText("Spring");
        // Search runs on the IME search action, not on typing; the view beside the search box
        // clears it and brings back the three rows.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitUntil(() -> rows(picker).equals(Arrays.asList("Spring Story")));
        ((ViewGroup) search.getParent()).getChildAt(1).performClick();
        TestApp.waitUntil(() -> rows(picker).size() == 3);
        assertEquals("", search.getText().toString());

        // Unit One at position 2 is a folder: clicking it opens the folder with the folder's name
        // in the header, and the header's last child goes back to the top level.
        find(decor(picker), ListView.class).performItemClick(null, 2, 0);
        TestApp.waitUntil(() -> rows(picker).equals(Arrays.asList("Lesson One")));
        assertTrue(shownTexts(decor(picker), R.id.header_title, new ArrayList<>()).contains("Unit One"));
        ViewGroup header = (ViewGroup) find(decor(picker), EditText.class).getParent();
        header.getChildAt(header.getChildCount() - 1).performClick();
        TestApp.waitUntil(() -> rows(picker).size() == 3);
    }

    @Test
    public void footerConfirmWithNothingChosenOnlyCloses() throws Exception {
        signIn();
        // footerBar moves confirm out of the search header, so clickText finds it only in the
        // whole window; with nothing picked, confirm finishes the picker and posts no
        // ADD_TO_CATEGORY event.
        AppConfig.features.footerBar = true;
        List<Object> posted = new ArrayList<>();
        AppConfig.global.notifier.subscribe(NotifyEvents.ADD_TO_CATEGORY, (id, message) -> posted.add(message));
        Add2AllQPActivity picker = open();
        TestApp.waitUntil(() -> rows(picker).size() == 3);
        EditText search = find(decor(picker), EditText.class);
        assertFalse(clickText((ViewGroup) search.getParent(), "button_q_ding"));
        assertTrue(clickText(decor(picker), "button_q_ding"));
        assertTrue(picker.isFinishing());
        assertTrue(posted.isEmpty());
    }
}
