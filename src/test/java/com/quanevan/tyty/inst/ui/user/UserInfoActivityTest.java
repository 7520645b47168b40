/*
 * Robolectric tests for UserInfoActivity, the page that shows another user's profile and works.
 * Each test signs into the local test server with a session token and sets the works switches in
 * AppConfig.features. It then opens the page through the intent that UserInfoActivity.start fires
 * from a host activity. Loads finish asynchronously, so results are polled with TestApp.waitUntil.
 * The helpers share the activity field: list() walks the view tree for the PullToRefreshListView,
 * layout() forces row views into existence, and tap() captures the screen started for result.
 */
package com.quanevan.tyty.inst.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.TabMenu;
import com.quanevan.tyty.common.tools.IntentHelper;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.ExamTaskActivity;
import com.quanevan.tyty.inst.activity.UserRecordActivity;
import com.quanevan.tyty.inst.customView.PullToRefreshListView;
import com.quanevan.tyty.inst.ui.homework.CustomeHomeworkReviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * Set only by open; every helper reads it, so open must run first in each test.
     */
    private UserInfoActivity activity;

    @After
    public void tearDown() {
        // The server is stopped after each test so the next open starts a fresh one for its own
        // token.
        TestApp.stopServer();
    }

    /** Signs in with the token, sets the works switches and opens the user's page as start() does. */
    private void open(String token, String userId, boolean solutions, boolean recordings, boolean dubbing) throws Exception {
        // The server must be running before launch signs in with this token.
        TestApp.startServer(token);
        TestApp.launch();
        // The switches are set before the page is created, so they already hold while it sets up.
        AppConfig.features.hasSolutions = solutions;
        AppConfig.features.hasRecordingWork = recordings;
        AppConfig.features.dubbing = dubbing;
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // start only records an intent on the host; the next line reads that intent back and
        // builds the real activity from it, so the extras start sets reach the page.
        UserInfoActivity.start(host, userId, -1);
        activity = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicking the second left-header button switches to the works view; only after that is the
     * tab menu the first child of right_header, so call this before any tab or list query.
     */
    private TabMenu worksTabs() {
        TestApp.leftButtons(activity).getChildAt(1).performClick();
        return (TabMenu) ((ViewGroup) activity.findViewById(R.id.right_header)).getChildAt(0);
    }

    private ListView list() {
        return find(activity.getWindow().getDecorView()).getRefreshableView();
    }

    /**
     * Depth-first search that returns the first PullToRefreshListView found, or null when the tree
     * has none, in which case list() throws NullPointerException.
     */
    private static PullToRefreshListView find(View view) {
        if (view instanceof PullToRefreshListView) {
            return (PullToRefreshListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PullToRefreshListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * An explicit measure and layout at exactly 1280 by 800 makes the ListView build child views
     * for its visible rows; without it getChildAt can return null.
     */
    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
    }

    private String title(int position) {
        ListView list = list();
        list.setSelection(position);
        layout();
        // ListView children are only the visible rows, so the adapter position is turned into a
        // child index; for example, position 23 with a first visible position of 20 reads child 3.
        return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.tv_title)).getText().toString();
    }

    private ShadowActivity.IntentForResult tap(int position) {
        ListView list = list();
        // Passes a null view and uses the position as the id; the next call returns null if the
        // click started nothing for result.
        list.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void showsTheUsersInfoFromTheServer() throws Exception {
        open("session-u1", "s1", false, false, false);
        // The nickname is polled as the sign that the server's answer has arrived; the other
        // fields are then read at once.
        TestApp.waitUntil(() -> text(R.id.user_info_nickname).equals("Chen Yu"));
        // Each expected string pairs with the view id in the same place of the second list, so
        // both lists must keep the same order.
        assertEquals(Arrays.asList("female", "Chen Hong", "Hangzhou", "2014-05-01", "13800000001", "11", "Grade 5", "East Primary", "2 Hill Street", "1 Lake Road", "3", "Reader", "120/200"),
                Arrays.asList(text(R.id.user_info_gender), text(R.id.user_info_name), text(R.id.user_info_city), text(R.id.user_info_birthday),
                        text(R.id.user_info_mobile), text(R.id.user_info_age), text(R.id.user_info_grade), text(R.id.user_info_school),
                        text(R.id.user_info_homeAddress), text(R.id.user_info_receive_address), text(R.id.student_lever_number),
                        text(R.id.student_level_name), text(R.id.empiric_tv)));
    }

    @Test
    public void worksTabsFollowTheSwitchesAndTheHeader() throws Exception {
        open("session-u1", "s1", true, true, true);
        TabMenu tabs = worksTabs();
        // With all three switches on, four tabs appear in this order, and the first starts
        // selected.
        assertEquals(Arrays.asList("title_jtzp", "title_jjzp", "title_czzp", "title_dubbing_work"), TestApp.texts(tabs, 0));
        assertTrue(tabs.getChildAt(0).isSelected());
        // Selecting the fourth tab moves the selection off the first and loads that tab's list.
        tabs.getChildAt(3).performClick();
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        TestApp.waitUntil(() -> list().getAdapter().getCount() == 1);
        assertEquals("Dubbing 1", title(0));
        // The dubbing task screen, for another user's share.
        Intent intent = tap(0).intent;
        assertEquals(ExamTaskActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isOther", false));
    }

    @Test
    public void aLearnerWithoutRecordingsOrDubbingSeesTheProductOnly() throws Exception {
        // The second session with every switch off leaves only the product tab.
        open("session-u2", "s1", false, false, false);
        assertEquals(Arrays.asList("title_student_product"), TestApp.texts(worksTabs(), 0));
    }

    @Test
    public void sharesComePagedByTwentyNewestFirstAndOpenTheirScreens() throws Exception {
        open("session-u1", "s1", false, false, false);
        worksTabs();
        // The first page holds 20 rows. Selecting row 19 and laying out brings the last row into
        // view, which loads the next page, so 4 more rows bring the count to 24.
        TestApp.waitUntil(() -> list().getAdapter().getCount() == 20);
        assertEquals("Custom homework", title(0));
        assertEquals("Product 23", title(1));
        list().setSelection(19);
        layout();
        TestApp.waitUntil(() -> list().getAdapter().getCount() == 24);
        assertEquals("Product 1", title(23));

        // Custom homework: the review screen; 2576 loads the list again from its first page.
        ShadowActivity.IntentForResult review = tap(0);
        assertEquals(CustomeHomeworkReviewActivity.class.getName(), review.intent.getComponent().getClassName());
        // The result code 2576 is passed back from the review screen; the list reloads from its
        // first page, so the count falls from 24 to 20.
        shadowOf(activity).receiveResult(review.intent, 2576, null);
        TestApp.waitUntil(() -> list().getAdapter().getCount() == 20);

        // Any other share: the record screen with the page's user, the share and flowers allowed.
        ShadowActivity.IntentForResult record = tap(1);
        assertEquals(UserRecordActivity.class.getName(), record.intent.getComponent().getClassName());
        assertTrue(record.intent.getBooleanExtra("CanAddFlower", false));
        assertEquals("s1", ((SUser) record.intent.getSerializableExtra("SUser")).userId);
        SShare share = (SShare) record.intent.getSerializableExtra("SShare");
        assertEquals("p23", share.id);
        assertEquals(eContentType.EduShow, share.contentType);
        // Loads the second page again, from 20 to 24, so the reload after the record screen's
        // result can be seen as a drop back to 20.
        list().setSelection(19);
        layout();
        TestApp.waitUntil(() -> list().getAdapter().getCount() == 24);
        shadowOf(activity).receiveResult(record.intent, 2576, null);
        TestApp.waitUntil(() -> list().getAdapter().getCount() == 20);
    }

    @Test
    public void anEmptyListShowsItsEmptyView() throws Exception {
        // Solutions on with the other switches off gives a first tab whose list comes back empty.
        open("session-u1", "s1", true, false, false);
        worksTabs();
        // The empty view is null-checked inside the poll because it may not exist until the load
        // has finished.
        TestApp.waitUntil(() -> list().getEmptyView() != null && list().getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals(0, list().getAdapter().getCount());
        assertEquals("nodata_message_header_no_work_yet", ((TextView) list().getEmptyView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aFailedRequestShowsItsError() throws Exception {
        // The works request for the user id nobody fails, and the page shows the get-product toast
        // and adds no rows.
        open("session-u1", "nobody", false, false, false);
        worksTabs();
        TestApp.waitUntil(() -> ShadowToast.showedToast("message_tst_get_product"));
        assertEquals(0, list().getAdapter().getCount());
    }
}
