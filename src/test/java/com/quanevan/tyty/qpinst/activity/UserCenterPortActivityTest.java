/*
 * Tests how the user centre screen is launched and which left-hand buttons it lists for each user
 * and feature switch. signIn starts the test server for a token, launches the app, marks the main
 * screen as reached and builds a plain BaseActivity host. A static launch method on the user
 * centre then records a started intent on that host, and open builds the screen from that intent.
 * The assertions read the header title, the left button titles, which button is selected and the
 * bookshelf contents. Some tests change AppConfig feature switches between launches. The server is
 * stopped after each test.
 */
package com.quanevan.tyty.qpinst.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.apppages.model.eMineItemActionType;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.activity.UserCenterPortActivity.eOpenTag;
import com.quanevan.tyty.qpinst.activity.main.mode.UserCenterItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserCenterPortActivityTest {

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** Signs in with the token, the main screen reached once, and returns a screen to launch from. */
    private static BaseActivity signIn(String token) throws Exception {
        // enterMainSuccess is set after the launch; the last test shows that with it false, a
        // signed-in user sees only one item.
        TestApp.startServer(token);
        TestApp.launch();
        AppConfig.settings.enterMainSuccess = true;
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private static ActivityController<UserCenterPortActivity> open(Intent intent) {
        // Returns the controller rather than the activity, so callers can send window focus
        // changes, which a selection depends on in several tests.
        return Robolectric.buildActivity(UserCenterPortActivity.class, intent).setup();
    }

    private static UserCenterPortActivity started(BaseActivity host) {
        // Pops the next started intent from the host in start order, so each launch must be
        // matched by exactly one started or open call.
        return open(shadowOf(host).getNextStartedActivity()).get();
    }

    private static List<String> strings(int... ids) {
        // Resolves ids to app strings in argument order for comparison with shown titles; with no
        // ids it returns an empty list, as for a tag with no top buttons.
        List<String> strings = new ArrayList<>();
        for (int id : ids) {
            strings.add(RuntimeEnvironment.getApplication().getString(id));
        }
        return strings;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.header_title)).getText().toString();
    }

    private static ViewGroup buttons(Activity activity) {
        return TestApp.leftButtons(activity);
    }

    /** The left buttons' titles. */
    private static List<String> titles(Activity activity) {
        return TestApp.texts(buttons(activity), R.id.tv_text);
    }

    private static int selected(Activity activity) {
        // Returns the index of the first selected left button, or -1 when none is, which is the
        // state before the window gains focus.
        for (int i = 0; i < buttons(activity).getChildCount(); i++) {
            if (buttons(activity).getChildAt(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /** The books of the shown bookshelf. */
    private static List<String> books(Activity activity) {
        // Expects the first child of the subview container to be a ListView whose items are
        // strings.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.subview_container)).getChildAt(0);
        List<String> books = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            books.add((String) list.getItemAtPosition(i));
        }
        return books;
    }

    /** The tag's screen has its title, one button of that title, and the top buttons. */
    private static void assertTag(BaseActivity host, eOpenTag tag, int title, int... topButtons) {
        // For infoSetting no top buttons are passed, so the header's right side must show none.
        // Selection is checked both before and after the window gains focus.
        UserCenterPortActivity.launchWithTag(host, tag);
        ActivityController<UserCenterPortActivity> controller = open(shadowOf(host).getNextStartedActivity());
        UserCenterPortActivity activity = controller.get();
        assertEquals(strings(title).get(0), title(activity));
        assertEquals(strings(title), titles(activity));
        assertEquals(strings(topButtons), TestApp.texts(activity.findViewById(R.id.header_right), 0));
        assertEquals(-1, selected(activity));
        controller.windowFocusChanged(true);
        assertEquals(0, selected(activity));
    }

    @Test
    public void aTagOpensItsSubviewWithItsTopButtons() throws Exception {
        BaseActivity host = signIn("session-u1");
        assertTag(host, eOpenTag.infoSetting, R.string.button_wdxx);
        assertTag(host, eOpenTag.starContent, R.string.title_my_collection, R.string.button_s_chu);
        assertTag(host, eOpenTag.studyRecord, R.string.button_ydsq, R.string.button_q_kong, R.string.button_s_chu);
    }

    @Test
    public void launchWithTagForResultShowsTheCollectionAndReportsBack() throws Exception {
        BaseActivity host = signIn("session-u1");
        List<Integer> results = new ArrayList<>();
        // The callback keeps only the result code; the single RESULT_CANCELED delivered below must
        // be its only entry.
        UserCenterPortActivity.launchWithTagForResult(host, eOpenTag.starContent, (resultCode, data) -> results.add(resultCode));
        // The intent is taken from the for-result queue and handed back unchanged in
        // receiveResult, so the host can match the result to this launch.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<UserCenterPortActivity> controller = open(intent).windowFocusChanged(true);
        TestApp.waitUntil(() -> books(controller.get()).size() == 2);
        assertEquals(Arrays.asList("Reading Book 1", "Phonics"), books(controller.get()));

        controller.get().finish();
        // Host and user centre are built separately, so the result is delivered to the host's
        // shadow by hand.
        shadowOf(host).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(Activity.RESULT_CANCELED), results);
    }

    @Test
    public void launchWithFriendsFlagListsATeachersItems() throws Exception {
        BaseActivity host = signIn("session-u1");
        UserCenterPortActivity.launchWithFriendsFlag(host, true);
        UserCenterPortActivity activity = started(host);
        assertEquals(strings(R.string.description_personal_center).get(0), title(activity));
        assertEquals(strings(R.string.button_wdxx, R.string.button_zzjc, R.string.button_wdzp_work, R.string.button_wdpy,
                R.string.button_scnr_shou, R.string.button_ydsq), titles(activity));
        assertEquals(0, selected(activity));
    }

    @Test
    public void launchWithItemOpensItsEntry() throws Exception {
        BaseActivity host = signIn("session-u1");
        // Index 3 selects the fourth left button at build time, with no focus change needed,
        // unlike the friends case below.
        UserCenterPortActivity.launchWithItem(host, false, new UserCenterItem(3, eMineItemActionType.InfoSetting));
        UserCenterPortActivity activity = started(host);
        assertEquals(3, selected(activity));
        TestApp.waitUntil(() -> books(activity).size() == 2);
    }

    @Test
    public void aFriendsItemOpensOnceTheWindowGainsFocus() throws Exception {
        BaseActivity host = signIn("session-u1");
        // With the friends flag set, the item is applied only on the first window focus, not at
        // build time. At that point the arrow switches to its white drawable.
        UserCenterPortActivity.launchWithItem(host, true, new UserCenterItem(3, eMineItemActionType.FriendsSubview));
        ActivityController<UserCenterPortActivity> controller = open(shadowOf(host).getNextStartedActivity());
        UserCenterPortActivity activity = controller.get();
        ImageView arrow = activity.findViewById(R.id.category_manage_arrow);
        assertEquals(-1, selected(activity));

        controller.windowFocusChanged(true);
        assertEquals(3, selected(activity));
        assertEquals(R.drawable.ls_sort_right_white_arrows, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        // only once
        buttons(activity).getChildAt(0).performClick();
        // After the first button is clicked, losing and regaining focus must leave it selected and
        // the arrow black, so the item is not applied a second time.
        controller.windowFocusChanged(false).windowFocusChanged(true);
        assertEquals(0, selected(activity));
        assertEquals(R.drawable.ls_sort_right_black_arrows, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void refreshFavoritesReloadsTheBookshelves() throws Exception {
        BaseActivity host = signIn("session-u1");
        UserCenterPortActivity.launchWithItem(host, false, new UserCenterItem(3, eMineItemActionType.InfoSetting));
        // Two screens stay alive at once, so one refresh event must reload both bookshelves.
        UserCenterPortActivity favorites = started(host);
        UserCenterPortActivity.launchWithTag(host, eOpenTag.starContent);
        UserCenterPortActivity collection = open(shadowOf(host).getNextStartedActivity()).windowFocusChanged(true).get();
        TestApp.waitUntil(() -> books(favorites).size() == 2 && books(collection).size() == 2);

        // the server now answers for u3, who has no books
        GlobalConfig.user.session.token = "session-u3";
        // The token is switched before posting, so each reload asks the server as u3, and both
        // lists end up empty.
        AppConfig.global.notifier.post(NotifyEvents.REFRESH_FAVORITES, null);
        TestApp.waitUntil(() -> books(favorites).isEmpty() && books(collection).isEmpty());
    }

    @Test
    public void featureSwitchesPlaceATeachersItems() throws Exception {
        BaseActivity host = signIn("session-u1");
        // self-made content after the favourites; without dubbing the works item is the solutions
        AppConfig.features.indexOfMyContent = -1;
        // These switches stay set for the later launch in this test, which adds attainmentStyle on
        // top of them.
        AppConfig.features.dubbing = false;
        UserCenterPortActivity.launchWithFriendsFlag(host, false);
        assertEquals(strings(R.string.button_wdxx, R.string.button_jjzp, R.string.button_scnr_shou, R.string.button_zzjc,
                R.string.button_ydsq), titles(started(host)));

        AppConfig.features.attainmentStyle = true;
        UserCenterPortActivity.launchWithFriendsFlag(host, false);
        // With attainmentStyle on, button_jjzp and button_zzjc drop out and description_title_bfls
        // appears before button_ydsq.
        assertEquals(strings(R.string.button_wdxx, R.string.button_scnr_shou, R.string.description_title_bfls,
                R.string.button_ydsq), titles(started(host)));
    }

    @Test
    public void aStudentGetsTheLearnersItems() throws Exception {
        // The u2 session lists seven items, with button_xxcj second.
        BaseActivity host = signIn("session-u2");
        UserCenterPortActivity.launchWithFriendsFlag(host, false);
        assertEquals(strings(R.string.button_wdxx, R.string.button_xxcj, R.string.button_wdzp_work, R.string.description_czrj,
                R.string.title_my_paper, R.string.button_to_my_exercises, R.string.button_scnr_shou), titles(started(host)));

        // learning stats in the later slot; the merged quiz instead of the paper and exercises
        AppConfig.features.indexOfLearnStatus = -1;
        // Now button_xxcj moves from second to fifth, and title_ztjl replaces title_my_paper and
        // button_to_my_exercises.
        AppConfig.features.hasMergePagerQuiz = true;
        UserCenterPortActivity.launchWithFriendsFlag(host, false);
        assertEquals(strings(R.string.button_wdxx, R.string.button_wdzp_work, R.string.description_czrj, R.string.title_ztjl,
                R.string.button_xxcj, R.string.button_scnr_shou), titles(started(host)));
    }

    @Test
    public void withoutSignInOnlyTheBookshelfAndBeforeTheMainEntryOnlyTheInfo() throws Exception {
        // No signIn call here, so neither the server nor enterMainSuccess is set up before this
        // launch, and only button_yxznr is listed.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        UserCenterPortActivity.launchWithFriendsFlag(host, true);
        assertEquals(strings(R.string.button_yxznr), titles(started(host)));

        host = signIn("session-u1");
        // Signed in but with enterMainSuccess cleared, the list shrinks to button_wdxx alone.
        AppConfig.settings.enterMainSuccess = false;
        UserCenterPortActivity.launchWithFriendsFlag(host, true);
        assertEquals(strings(R.string.button_wdxx), titles(started(host)));
    }
}
