/*
 * Robolectric tests for CreationActivityPort, a list of the user's works or papers with a header
 * of actions and a management menu. signIn starts the server, launches the app and records
 * BOOKS_CHANGED messages. Tests may then change AppConfig.features before open builds the screen
 * from the intent that start fires. Rows, clicks and view searches reuse helpers from other test
 * classes. Header buttons are found by their text. menu() opens the sheet menu and returns the
 * content of the latest popup, so each call opens the menu again. Most steps wait for server
 * answers with TestApp.waitUntil.
 */
package com.quanevan.tyty.qpinst.activity;

import static com.quanevan.tyty.qpinst.ui.books.SelfMadeActivityPortTest.clickText;
import static com.quanevan.tyty.qpinst.ui.books.SelfMadeActivityPortTest.find;
import static com.quanevan.tyty.qpinst.ui.books.add.Add2AllQPActivityTest.rows;
import static com.quanevan.tyty.qpinst.ui.books.add.Add2AllQPActivityTest.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.SheetMenuControllerView;
import com.quanevan.tyty.common.customView.TabMenu;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityPortTest {
    /**
     * Each BOOKS_CHANGED message is kept here; the tests look in it for the id of the book a work
     * was published or moved to.
     */
    private final List<Object> booksChanged = new ArrayList<>();

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** Signs in; the features may then be switched before the screen opens. */
    private void signIn(String token) throws Exception {
        TestApp.startServer(token);
        TestApp.launch();
        // Subscribed before any screen opens, so every books change the screen sends during the
        // test is captured.
        AppConfig.global.notifier.subscribe(NotifyEvents.BOOKS_CHANGED, (id, message) -> booksChanged.add(message));
    }

    /** Opens the screen as the mine list's creation entry does. */
    private CreationActivityPort open() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CreationActivityPort.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(CreationActivityPort.class, intent).setup().get();
    }

    private static void clickRow(CreationActivityPort activity, int index) {
        // Clicks the row at this position of the first ListView in the tree, passing a null view
        // and the id 0.
        find((ViewGroup) activity.getWindow().getDecorView(), ListView.class).performItemClick(null, index, 0);
    }

    private static ViewGroup header(CreationActivityPort activity) {
        return activity.findViewById(R.id.header_right);
    }

    /**
     * Every header child is cast to TextView while it is searched by its text; if none matches, an
     * AssertionError naming the text fails the test.
     */
    private static View headerButton(CreationActivityPort activity, String text) {
        for (int i = 0; i < header(activity).getChildCount(); i++) {
            View child = header(activity).getChildAt(i);
            if (((TextView) child).getText().toString().equals(text)) {
                return child;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Opens the management menu and returns its items, the title first. */
    private static ViewGroup menu(CreationActivityPort activity) {
        // Clicks the sheet menu control inside the header; the items are read from the popup
        // window the application showed last.
        find(header(activity), SheetMenuControllerView.class).performClick();
        return (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String title(CreationActivityPort activity) {
        return ((TextView) activity.findViewById(R.id.header_title)).getText().toString();
    }

    @Test
    public void worksByDefaultTabsSwitchTheTypeAndConfirmShares() throws Exception {
        signIn("session-u1");
        CreationActivityPort activity = open();
        assertEquals("title_creative_zone", title(activity));
        // Works load asynchronously, and each tab click reloads the list with that type's works.
        TestApp.waitUntil(() -> rows(activity).equals(Arrays.asList("My Story")));
        TabMenu tabs = activity.findViewById(R.id.tab_menu);
        tabs.getChildAt(1).performClick();
        TestApp.waitUntil(() -> rows(activity).equals(Arrays.asList("My Film")));
        tabs.getChildAt(2).performClick();
        TestApp.waitUntil(() -> rows(activity).equals(Arrays.asList("My Talk")));

        // Header order without the extra switches; the menu control shows as button_g_li.
        assertEquals(Arrays.asList("button_q_ding", "button_s_chu", "button_f_xiang", "button_g_li"), TestApp.texts(header(activity), 0));
        View confirm = headerButton(activity, "button_q_ding");
        // Confirm stays hidden until a mode is picked from the menu.
        assertEquals(View.GONE, confirm.getVisibility());
        assertEquals(Arrays.asList("button_g_li", "button_f_bu", "button_s_chu"), TestApp.texts(menu(activity), 0));
        // Picking publish shows confirm but keeps it disabled until a row is selected.
        assertTrue(clickText(menu(activity), "button_f_bu"));
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertFalse(confirm.isEnabled());
        clickRow(activity, 0);
        // A selected row is shown with a trailing asterisk.
        assertEquals(Arrays.asList("My Talk*"), rows(activity));
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // Confirming starts a chooser whose wrapped intent carries the work's title as EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("My Talk", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void microLessonWorksArePublishedToAChosenCategory() throws Exception {
        signIn("session-u1");
        // Both switches on give the screen the button_wkcz title and a place dialog after confirm.
        AppConfig.features.microLessonMode = true;
        AppConfig.features.publishPlaces = true;
        CreationActivityPort activity = open();
        assertEquals("button_wkcz", title(activity));
        TestApp.waitUntil(() -> rows(activity).size() == 1);
        clickText(menu(activity), "button_f_bu");
        clickRow(activity, 0);
        headerButton(activity, "button_q_ding").performClick();
        // The dialog appears only after a request returns, so the poll both waits for it and
        // clicks in one step; clickText returning false keeps the poll going.
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && clickText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "title_publish_to_books"));
        // The next dialog lists the categories; choosing Graded Readers publishes there.
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && clickText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Graded Readers"));
        TestApp.waitUntil(() -> booksChanged.contains("k2"));
        // After publishing, confirm is hidden again and the menu can still be opened.
        assertEquals(View.GONE, headerButton(activity, "button_q_ding").getVisibility());
        menu(activity);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void outsideMicroLessonTheHeadersShareSharesATappedWork() throws Exception {
        signIn("session-u1");
        CreationActivityPort activity = open();
        TestApp.waitUntil(() -> rows(activity).equals(Arrays.asList("My Story")));
        // With no menu mode picked, the header's share button arms sharing, and the next tapped
        // row is shared straight away without being marked.
        headerButton(activity, "button_f_xiang").performClick();
        clickRow(activity, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("My Story", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Arrays.asList("My Story"), rows(activity));
    }

    /** Selects the only work for publishing and confirms; the place dialog opens. */
    private void confirmClubTalk() {
        CreationActivityPort activity = open();
        TestApp.waitUntil(() -> rows(activity).equals(Arrays.asList("Club Talk")));
        clickText(menu(activity), "button_f_bu");
        clickRow(activity, 0);
        headerButton(activity, "button_q_ding").performClick();
    }

    @Test
    public void withNoCategoryPublishingMakesTheLatestCourseCategory() throws Exception {
        signIn("session-u2");
        // With no material library set there is no category to publish to, so publishing creates
        // one.
        AppConfig.features.myMaterialLibrary = null;
        AppConfig.features.publishPlaces = true;
        List<LSCategory> created = new ArrayList<>();
        // Records each LSCategory the notifier sends under event id 126.
        AppConfig.global.notifier.subscribe(126, (id, message) -> created.add((LSCategory) message));
        confirmClubTalk();
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && clickText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "title_publish_to_books"));
        // Both the created category and a books change carrying its id must arrive.
        TestApp.waitUntil(() -> created.size() == 1 && booksChanged.contains(created.get(0).id));
        assertEquals("title_latest_course", created.get(0).title);
    }

    @Test
    public void aFailedCategoryCreationHidesTheProgress() throws Exception {
        signIn("session-u2");
        AppConfig.features.myMaterialLibrary = null;
        AppConfig.features.publishPlaces = true;
        confirmClubTalk();
        // The server is stopped after confirm but before the place is chosen, so the category
        // creation request fails; the test then needs the latest dialog to close.
        TestApp.server.stop();
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && clickText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "title_publish_to_books"));
        TestApp.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void papersByTheSwitchCompactMenuMovesToABookAndSearchToggles() throws Exception {
        signIn("session-u1");
        // Course ware on: the list shows papers and a compact header with search first.
        AppConfig.features.hasSchoolCourseWare = true;
        CreationActivityPort activity = open();
        TestApp.waitUntil(() -> rows(activity).equals(Arrays.asList("Spring Story", "Unit One")));
        assertEquals(Arrays.asList("button_s_suo", "button_q_ding", "button_g_li"), TestApp.texts(header(activity), 0));
        assertEquals(Arrays.asList("button_g_li", "button_create_courseware_collection", "button_move", "button_f_xiang", "button_s_chu"),
                TestApp.texts(menu(activity), 0));

        // The search button toggles a search field, and its label reads button_q_xiao while the
        // field is open.
        TextView lock = (TextView) headerButton(activity, "button_s_suo");
        lock.performClick();
        assertEquals("button_q_xiao", lock.getText().toString());
        EditText search = find((ViewGroup) activity.getWindow().getDecorView(), EditText.class);
        search.setText("Spring");
        // The search runs on the IME search action, and only matching rows stay.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitUntil(() -> rows(activity).equals(Arrays.asList("Spring Story")));
        // A second click closes the field and reloads both rows.
        lock.performClick();
        assertFalse(search.isShown());
        TestApp.waitUntil(() -> rows(activity).size() == 2);

        // Move mode shows confirm and hides the search button.
        clickText(menu(activity), "button_move");
        View confirm = headerButton(activity, "button_q_ding");
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals(View.GONE, lock.getVisibility());
        clickRow(activity, 0);
        confirm.performClick();
        // Choosing Picture Books moves the selected row there, and the books change carries k1.
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && clickText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Picture Books"));
        TestApp.waitUntil(() -> booksChanged.contains("k1"));

        // fullHeader brings back the four-button header even with course ware on; a second screen
        // is opened to read it.
        AppConfig.features.fullHeader = true;
        assertEquals(Arrays.asList("button_q_ding", "button_s_chu", "button_f_xiang", "button_g_li"), TestApp.texts(header(open()), 0));
    }
}
