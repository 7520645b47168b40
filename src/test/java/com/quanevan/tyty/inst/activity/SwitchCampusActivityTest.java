/*
 * Drives SwitchCampusActivity with the stub server's accounts. It covers listing campuses and
 * subjects with their counts, choosing a subject, switching campus, failing requests, search,
 * help, double back and the landscape layout. open starts the server and opens the switch with the
 * intent the launcher would start. item lays the window out at 1080 by 1920 before asking a
 * RecyclerView for a holder, because holders exist only for laid-out rows. waitForCounts polls
 * until a row's staff count shows the expected text.
 */
package com.quanevan.tyty.inst.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SwitchCampusActivityTest {

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** Signs in as the token's user and opens the switch the way the launcher does. */
    private SwitchCampusActivity open(String token) throws Exception {
        // Waiting for rv_subject means the returned activity already has its subject list in the
        // view tree.
        TestApp.startServer(token);
        SwitchCampusActivity activity = Robolectric.buildActivity(SwitchCampusActivity.class, TestApp.launch()).setup().get();
        TestApp.waitUntil(() -> activity.findViewById(R.id.rv_subject) != null);
        return activity;
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920 so the RecyclerViews create
     * their rows.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View item(Activity activity, int listId, int position) {
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        // The position must be among the laid-out rows; otherwise findViewHolderForAdapterPosition
        // returns null and this line throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.header_title)).getText().toString();
    }

    /**
     * Counts adapter items rather than laid-out rows, so it needs no layout.
     */
    private static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static void waitForCounts(Activity activity, int position, String staff) {
        // Each poll lays the screen out again, so rows bound by late answers are seen.
        TestApp.waitUntil(() -> staff.equals(text(item(activity, R.id.rv_subject, position), R.id.tv_staff_count)));
    }

    @Test
    public void showsTheCampusesAndSubjectsWithCounts() throws Exception {
        SwitchCampusActivity activity = open("session-u1");
        waitForCounts(activity, 0, "2");

        // The title names the current campus with a number in brackets; this account lists three
        // campuses and, for this campus, three subjects.
        assertEquals("East Campus (3)", title(activity));
        assertEquals(3, count(activity, R.id.rv_campus));
        assertEquals(3, count(activity, R.id.rv_subject));
        View english = item(activity, R.id.rv_subject, 0);
        assertEquals("English", text(english, R.id.tv_subject_name));
        assertEquals("3", text(english, R.id.tv_user_count));
        assertEquals("2", text(english, R.id.tv_class_count));
        assertEquals(View.GONE, english.findViewById(R.id.tv_recommend).getVisibility());
        // The first subject hides the recommend mark and the third shows it.
        assertEquals(View.VISIBLE, item(activity, R.id.rv_subject, 2).findViewById(R.id.tv_recommend).getVisibility());
        // before the main screen was reached: no tick, no back button
        assertEquals(View.GONE, english.findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.header_back).getVisibility());
    }

    @Test
    public void anotherSubjectSwitchesInstitutionAndLogsIn() throws Exception {
        SwitchCampusActivity activity = open("session-u1");
        waitForCounts(activity, 0, "2");
        // An admin token is set beforehand so the test can see it replaced by the new session
        // token after the switch.
        AppConfig.settings.adminToken = "admin";

        // Choosing subject 1 logs in again: the token changes, enterMainSuccess is saved and i12
        // becomes the institution.
        item(activity, R.id.rv_subject, 1).performClick();
        TestApp.waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotEquals("session-u1", GlobalConfig.user.session.token);
        assertEquals(GlobalConfig.user.session.token, AppConfig.settings.adminToken);
        assertTrue(AppConfig.settings.enterMainSuccess);
        assertEquals("i12", AppConfig.account.inst.id);
    }

    @Test
    public void theCurrentSubjectLogsInWithTheGivenAuth() throws Exception {
        SwitchCampusActivity activity = open("session-u1");
        waitForCounts(activity, 0, "2");

        // Choosing the current subject reuses the auth from the launch intent: the token stays
        // session-u1 and enterMainSuccess is not set.
        item(activity, R.id.rv_subject, 0).performClick();
        TestApp.waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("session-u1", GlobalConfig.user.session.token);
        assertFalse(AppConfig.settings.enterMainSuccess);
    }

    @Test
    public void theCurrentSubjectWithoutAuthCancels() throws Exception {
        TestApp.startServer("session-u1");
        // launch signs in and loads the account before the switch is opened from an unrelated
        // host.
        TestApp.launch();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The switch is started here with null arguments, so choosing the current subject finishes
        // it at once with RESULT_CANCELED, and no waiting is needed.
        SwitchCampusActivity.start(host, null, null);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        SwitchCampusActivity activity = Robolectric.buildActivity(SwitchCampusActivity.class, intent).setup().get();
        waitForCounts(activity, 0, "2");

        item(activity, R.id.rv_subject, 0).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void anEmptyCampusKeepsThePreviousSubjects() throws Exception {
        SwitchCampusActivity activity = open("session-u1");
        waitForCounts(activity, 0, "2");

        // Campus 2 has no subjects, so the title and the three subjects of the first campus stay.
        item(activity, R.id.rv_campus, 2).performClick();

        assertEquals("East Campus (3)", title(activity));
        assertEquals(3, count(activity, R.id.rv_subject));
    }

    @Test
    public void anAccountWithoutCampusesShowsEmptyLists() throws Exception {
        SwitchCampusActivity activity = open("session-u3");
        // session-u3 has no campuses, so no adapter is ever set on the subject list.
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_subject)).getAdapter());
    }

    @Test
    public void aFailingCountRequestStillShowsTheSubjects() throws Exception {
        SwitchCampusActivity activity = open("session-u1");
        waitForCounts(activity, 0, "2");
        // With the server gone, the count request for the next campus fails.
        TestApp.stopServer();

        item(activity, R.id.rv_campus, 1).performClick();
        TestApp.waitUntil(() -> "message_tst_get_data".equals(ShadowToast.getTextOfLatestToast()));
        // Even so, the second campus and its first subject are shown; only the counts are missing.
        assertEquals("West Campus (10)", title(activity));
        View spoken = item(activity, R.id.rv_subject, 0);
        assertEquals("Spoken English", text(spoken, R.id.tv_subject_name));
        // no number of the campus shown before
        assertEquals("", text(spoken, R.id.tv_staff_count));
        assertEquals("", text(spoken, R.id.tv_class_count));
        // No dialog is left showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // counts of a campus seen before come from the cache
        item(activity, R.id.rv_campus, 0).performClick();
        waitForCounts(activity, 0, "2");
    }

    @Test
    public void aFailingProfileRequestLeavesTheScreenEmptyAndSaysSo() throws Exception {
        TestApp.startServer("session-u3");
        Intent intent = TestApp.launch();
        // The server is stopped before the switch opens, so its profile request fails and the
        // subject list never gets an adapter.
        TestApp.stopServer();

        SwitchCampusActivity activity = Robolectric.buildActivity(SwitchCampusActivity.class, intent).setup().get();
        TestApp.waitUntil(() -> "message_tst_get_person_info".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_subject)).getAdapter());
    }

    @Test
    public void searchFindsASubjectOrSaysWhy() throws Exception {
        SwitchCampusActivity activity = open("session-u1");
        waitForCounts(activity, 0, "2");
        View searchButton = ((android.view.ViewGroup) activity.findViewById(R.id.header_right)).getChildAt(0);
        // The header's search button is hidden for the first campus with its three subjects.
        assertEquals(View.GONE, searchButton.getVisibility());

        searchButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.search_input);
        // An empty input gives one toast, an unknown name gives another and keeps the dialog open,
        // and math, which matches, closes the dialog.
        input.setText("");
        dialog.findViewById(R.id.search_btn).performClick();
        assertEquals("message_dia_input_subject", ShadowToast.getTextOfLatestToast());
        input.setText("Physics");
        dialog.findViewById(R.id.search_btn).performClick();
        assertEquals("message_tst_seach_subject_nonexistence_text_enq_s", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        input.setText("math");
        dialog.findViewById(R.id.search_btn).performClick();
        assertFalse(dialog.isShowing());

        // shown for a campus of more than nine subjects
        item(activity, R.id.rv_campus, 1).performClick();
        assertEquals(View.VISIBLE, searchButton.getVisibility());
    }

    @Test
    public void helpShowsTheTip() throws Exception {
        SwitchCampusActivity activity = open("session-u1");
        ((android.view.ViewGroup) activity.findViewById(R.id.header_right)).getChildAt(1).performClick();
        // Child 1 of header_right is the help button; the latest dialog is its tip.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("message_alt_campus_subject_tip", ((TextView) tip.findViewById(R.id.dialog_message)).getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        SwitchCampusActivity activity = open("session-u1");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first back is consumed with a toast and the screen stays open; a second back within
        // two seconds finishes it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("message_tst_one_more_exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSearchesInline() throws Exception {
        SwitchCampusActivity activity = open("session-u1");
        waitForCounts(activity, 0, "2");
        // In landscape the search field sits inline and is hidden for a three-subject campus; it
        // still searches while hidden and shows for campus 1.
        View searchView = activity.findViewById(R.id.search_view);
        assertEquals(View.GONE, searchView.getVisibility());

        ((EditText) searchView.findViewById(R.id.search_input)).setText("Physics");
        searchView.findViewById(R.id.search_btn).performClick();
        assertEquals("message_tst_seach_subject_nonexistence_text_enq_s", ShadowToast.getTextOfLatestToast());

        item(activity, R.id.rv_campus, 1).performClick();
        assertEquals(View.VISIBLE, searchView.getVisibility());
    }
}
