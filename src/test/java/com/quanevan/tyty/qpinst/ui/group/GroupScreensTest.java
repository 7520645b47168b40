/*
 * Robolectric tests for the group screens. Each test first calls group(), which starts the test
 * server, launches the app and builds a host activity. It then opens the group main screen or the
 * manage screen from that host. The main screen is started through its own start method and
 * rebuilt from the intent the host's shadow recorded, so every check reads views of a fully set-up
 * activity. Server-backed changes are awaited with TestApp.waitUntil, while notifier posts are
 * checked right away, and tearDown destroys opened screens and stops the server.
 */
package com.quanevan.tyty.qpinst.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.eGroupType;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {
    /**
     * Launcher built in group(). openMain starts screens from it and reads the intent back from
     * its shadow, so group() must run before openMain.
     */
    private BaseActivity host;
    /**
     * Controllers of screens opened through openMain, destroyed in tearDown. Screens a test builds
     * directly are not added here.
     */
    private final List<ActivityController<?>> opened = new java.util.ArrayList<>();

    @After
    public void tearDown() {
        opened.forEach(ActivityController::destroy);
        TestApp.stopServer();
    }

    private SGroupInfo group(String id, String title, eGroupType type, String myRole) throws Exception {
        // Each call starts a fresh server and app, so a test calls it once, before opening any
        // screen. withoutAGroupItCloses calls it only for these side effects.
        TestApp.startServer("session-u1");
        TestApp.launch();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Drops any activity the host started during its own setup, so the next started activity
        // openMain reads is the one GroupMainActivityQP.start fires.
        shadowOf(host).clearNextStartedActivities();
        SGroupInfo group = new SGroupInfo();
        group.id = id;
        group.title = title;
        group.groupType = type;
        group.myRole = myRole;
        // Between cases the tests vary only groupType and myRole, here set to admin or guest.
        group.creatorId = "u1";
        return group;
    }

    private GroupMainActivityQP openMain(SGroupInfo group, int tab) {
        // The tab is the index of the left button expected to be selected: tab 2 selects child 2
        // in aClassShowsItsTabsAndTheChosenOne.
        GroupMainActivityQP.start(host, group, tab, 1);
        // The screen is built from the recorded intent, so it sees exactly the extras start() put
        // in.
        ActivityController<GroupMainActivityQP> controller = Robolectric.buildActivity(GroupMainActivityQP.class, shadowOf(host).getNextStartedActivity()).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void aClassShowsItsTabsAndTheChosenOne() throws Exception {
        GroupMainActivityQP activity = openMain(group("g1", "Class One", eGroupType.inst_class, "admin"), 2);
        assertEquals(List.of("button_teaching_material", "description_wsddrw", "description_ybzzy", "button_k_cheng", "button_phb", "button_class_moment", "button_j_liu"),
                TestApp.texts(TestApp.leftButtons(activity), R.id.tv_text));
        assertTrue(TestApp.leftButtons(activity).getChildAt(2).isSelected());
        assertEquals("Class One", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
    }

    @Test
    public void withoutAGroupItCloses() throws Exception {
        group("g1", "x", eGroupType.inst_class, "admin");
        // The intent carries no group extra, and setup is expected to finish the activity instead
        // of showing it.
        GroupMainActivityQP activity = Robolectric.buildActivity(GroupMainActivityQP.class, new Intent(host, GroupMainActivityQP.class)).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPlainGroupIsRenamedOnTheServer() throws Exception {
        SGroupInfo group = group("g2", "Reading Club", eGroupType.group, "admin");
        GroupMainActivityQP activity = openMain(group, 0);
        TextView name = activity.findViewById(R.id.group_name_tv);
        assertEquals("Reading Club", name.getText().toString());
        View edit = activity.findViewById(R.id.group_left_edit_name);
        // Shown because the user is admin of a plain group; the guest test expects it gone.
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_input)).setText("Readers");
        dialog.findViewById(R.id.dialog_positive).performClick();
        // The rename goes through the server asynchronously, so the test polls the shown name
        // instead of asserting at once.
        TestApp.waitUntil(() -> name.getText().toString().equals("Readers"));
    }

    @Test
    public void theManageScreenOfAClassListsItsMembers() throws Exception {
        SGroupInfo group = group("g1", "Class One", eGroupType.inst_class, "admin");
        GroupManageActivityPort activity = Robolectric.buildActivity(GroupManageActivityPort.class, GroupManageActivityPort.createIntent(host, group)).setup().get();
        // Members arrive from the server after setup, so the test waits for a ListView to exist
        // and for its adapter to hold the three members the server returns for g1.
        TestApp.waitUntil(() -> findList(activity.getWindow().getDecorView()) != null
                && findList(activity.getWindow().getDecorView()).getAdapter().getCount() == 3);
        android.widget.ListView list = findList(activity.getWindow().getDecorView());
        // getView with no view to recycle builds a fresh row for position 0, read through its
        // cell_name text.
        assertEquals("Chen Yu", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.cell_name)).getText().toString());
    }

    @Test
    public void liteModeHasFourTabsAndSelectsTheChosenOne() throws Exception {
        SGroupInfo group = group("g1", "Class One", eGroupType.inst_class, "admin");
        // Set after group() launched the app and before the screen opens, so it is in effect when
        // the screen builds its buttons.
        AppConfig.features.liteMode = true;
        GroupMainActivityQP activity = openMain(group, 3);
        assertEquals(List.of("description_wsddrw", "description_ybzzy", "button_k_cheng", "button_teaching_material"),
                TestApp.texts(TestApp.leftButtons(activity), R.id.tv_text));
        // In lite mode button_teaching_material moves to the end of four entries, so tab 3 selects
        // it.
        assertTrue(TestApp.leftButtons(activity).getChildAt(3).isSelected());
    }

    @Test
    public void aGuestOfAClassHasNoChatAndTheMomentBadgeClearsWhenMomentsOpen() throws Exception {
        SGroupInfo group = group("g1", "Class One", eGroupType.inst_class, "guest");
        // Set before the screen opens so the moments tab starts with its red dot shown.
        AppConfig.managers.badges.momentBadge.setCount(2);
        GroupMainActivityQP activity = openMain(group, 0);
        // The same labels as the admin list of aClassShowsItsTabsAndTheChosenOne, minus the last
        // one.
        assertEquals(List.of("button_teaching_material", "description_wsddrw", "description_ybzzy", "button_k_cheng", "button_phb", "button_class_moment"),
                TestApp.texts(TestApp.leftButtons(activity), R.id.tv_text));
        // Child 5 is the sixth label, button_class_moment.
        View moments = TestApp.leftButtons(activity).getChildAt(5);
        assertEquals(View.VISIBLE, moments.findViewById(R.id.tab_reddot_big).getVisibility());
        moments.performClick();
        // Clicking the tab is expected to hide the dot at once, with no wait.
        assertEquals(View.GONE, moments.findViewById(R.id.tab_reddot_big).getVisibility());
        assertTrue(moments.isSelected());
    }

    @Test
    public void aGuestOfAPlainGroupHasNoChatNorEditingAndTheNameFollowsInfoChanges() throws Exception {
        SGroupInfo group = group("g2", "Reading Club", eGroupType.group, "guest");
        GroupMainActivityQP activity = openMain(group, 0);
        // The first child of the scroll view holds the left buttons. For a guest of a plain group,
        // its first button is expected to be hidden.
        android.view.ViewGroup buttons = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.group_scrollview)).getChildAt(0);
        assertEquals(View.GONE, buttons.getChildAt(0).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.group_left_edit_name).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.group_left_delete_group).getVisibility());

        // The same group object is changed and posted, and the name is checked with no wait, so
        // the notifier is expected to deliver on the calling thread.
        group.title = "Readers";
        AppConfig.global.notifier.post(NotifyEvents.Group.INFO_CHANGED, group);
        assertEquals("Readers", ((TextView) activity.findViewById(R.id.group_name_tv)).getText().toString());
    }

    @Test
    public void event37CountsReachTheManageScreen() throws Exception {
        GroupMainActivityQP activity = openMain(group("g1", "Class One", eGroupType.inst_class, "admin"), 0);
        // The posted object carries counts but no id. The manage intent is still expected to carry
        // g1 with those counts, so the screen merges them into its own group rather than replacing
        // it.
        SGroupInfo counts = new SGroupInfo();
        counts.studentCount = 9;
        counts.studentMaxCount = 40;
        AppConfig.global.notifier.post(37, counts);
        java.util.ArrayList<View> manage = new java.util.ArrayList<>();
        // The manage entry is found by its text inside header_right; get(0) throws if no view
        // matches.
        activity.findViewById(R.id.header_right).findViewsWithText(manage, "button_g_li", View.FIND_VIEWS_WITH_TEXT);
        manage.get(0).performClick();
        // The manage screen is started for a result, so it is read from the for-result queue.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GroupManageActivityPort.class.getName(), intent.getComponent().getClassName());
        SGroupInfo sent = (SGroupInfo) intent.getSerializableExtra("kGroupInfo");
        assertEquals("g1", sent.id);
        assertEquals(9, sent.studentCount);
        assertEquals(40, sent.studentMaxCount);
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none. The wait in theManageScreenOfAClassListsItsMembers relies on that null.
     */
    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
