/*
 * Checks the panel fragment that lists the signed-in user's class or groups in a strip and opens
 * pages from it. Each test starts a test server for one session token, sets the group-list feature
 * flag, hosts the fragment in a plain screen and drives loadGroups, clicks and notifier events,
 * then reads the names shown in the strip. In single-group mode the strip holds classmates; in
 * list mode it holds groups, and group events patch it in place. tearDown stops the server so
 * every test begins with its own session.
 */
package com.quanevan.tyty.inst.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.user.UserInfoActivity;
import com.quanevan.tyty.qpinst.activity.main.MainActivity;
import com.quanevan.tyty.qpinst.ui.group.GroupMainActivityQP;
import com.quanevan.tyty.qpinst.ui.group.list.GroupListActivityNewPort;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainPanelFragmentTest {
    /**
     * Screen holding the panel; its recorded activity starts are what the click assertions read.
     */
    private BaseActivity host;
    private MainPanelFragment panel;

    @After
    public void tearDown() {
        // Stops the server that each test starts, so the next test can start one for a different
        // token.
        TestApp.stopServer();
    }

    /** Signs in, then shows the panel in a screen as the main screen does. */
    private void show(String token, boolean listMode) throws Exception {
        TestApp.startServer(token);
        TestApp.launch();
        AppConfig.features.groupListMode = listMode;
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        panel = new MainPanelFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        // Drops whatever the host or panel started while being set up, so later reads see only
        // starts caused by the test's own clicks.
        shadowOf(host).clearNextStartedActivities();
    }

    /**
     * The first child of the my_friends view is the row that holds one view per shown entry.
     */
    private ViewGroup strip() {
        return (ViewGroup) ((ViewGroup) host.findViewById(R.id.my_friends)).getChildAt(0);
    }

    private List<String> names() {
        return TestApp.texts(strip(), R.id.tv_name);
    }

    private void load() {
        // A one-element array lets the lambda set the flag; waitUntil then idles until loadGroups
        // reports through its callback.
        boolean[] done = {false};
        panel.loadGroups(success -> done[0] = true);
        TestApp.waitUntil(() -> done[0]);
    }

    @Test
    public void singleGroupShowsClassmatesWithoutMeAndOpensTheirPage() throws Exception {
        show("session-u2", false);
        load();
        // Session u2 is in one class, so the strip shows its members minus the signed-in user.
        assertEquals(List.of("Ma Hui", "Xu Lan", "Wu Min"), names());

        // Child 1 is the second classmate, "Xu Lan", whose id is s5; her page is started for a
        // result and then loads her nickname on its own.
        strip().getChildAt(1).performClick();
        Intent page = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(UserInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("s5", page.getStringExtra("userId"));
        UserInfoActivity classmate = Robolectric.buildActivity(UserInfoActivity.class, page).setup().get();
        TestApp.waitUntil(() -> ((TextView) classmate.findViewById(R.id.user_info_nickname)).getText().toString().equals("Xu Lan"));

        shadowOf(host).clearNextStartedActivities();
        // The join button in single-group mode opens the class's group screen with the group, g8,
        // passed as a serializable extra.
        host.findViewById(R.id.join_class_btn).performClick();
        TestApp.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent group = shadowOf(host).getNextStartedActivity();
        assertEquals(GroupMainActivityQP.class.getName(), group.getComponent().getClassName());
        assertEquals("g8", ((SGroupInfo) group.getSerializableExtra("kGroupInfo")).id);
    }

    @Test
    public void listModeShowsGroupsThatEventsPatchAndJoinOpensTheList() throws Exception {
        show("session-u1", true);
        load();
        // Session u1 in list mode shows one entry per group rather than per classmate.
        assertEquals(List.of("Class One", "Reading Club"), names());

        strip().getChildAt(1).performClick();
        assertEquals("g2", ((SGroupInfo) shadowOf(host).getNextStartedActivityForResult().intent.getSerializableExtra("kGroupInfo")).id);

        SGroupInfo renamed = new SGroupInfo();
        renamed.id = "g1";
        renamed.title = "Class 1A";
        AppConfig.global.notifier.post(NotifyEvents.Group.UPDATED, renamed);
        // No wait is needed here: an update for a shown group id renames that entry during the
        // post itself.
        assertEquals(List.of("Class 1A", "Reading Club"), names());
        AppConfig.global.notifier.post(NotifyEvents.Group.REMOVED, renamed);
        // Removal, unlike the rename, shows up only after idling, so the check waits for it.
        TestApp.waitUntil(() -> names().equals(List.of("Reading Club")));

        shadowOf(host).clearNextStartedActivities();
        host.findViewById(R.id.join_class_btn).performClick();
        TestApp.waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent list = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(GroupListActivityNewPort.class.getName(), list.getComponent().getClassName());
        // Result code 161 for the list request makes the panel reload from the server, which
        // brings back "Class One" that was removed only locally.
        shadowOf(host).receiveResult(list, 161, null);
        TestApp.waitUntil(() -> names().equals(List.of("Class One", "Reading Club")));

        TestApp.server.stop();
        TestApp.startServer("session-u2");
        // After the server switches to session u2, posting event 38 makes the panel reload for the
        // new session and show its groups.
        AppConfig.global.notifier.post(38, null);
        TestApp.waitUntil(() -> names().equals(List.of("Xiya Class A")));
    }

    @Test
    public void reloadsReplaceTheirDialogTheListsEventsAndTheGroup() throws Exception {
        show("session-u1", true);
        int[] loads = {0};
        // Two overlapping loads must both call back, and once they finish no dialog they showed
        // may still be on screen.
        panel.loadGroups(success -> loads[0]++);
        panel.loadGroups(success -> loads[0]++);
        TestApp.waitUntil(() -> loads[0] == 2);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }

        TestApp.server.stop();
        TestApp.startServer("session-u2");
        AppConfig.features.groupListMode = false;
        load();
        SGroupInfo renamed = new SGroupInfo();
        renamed.id = "g1";
        // Posts an update in single-group mode for a group id that carries no title; the test only
        // needs this post to go through before the next load.
        AppConfig.global.notifier.post(NotifyEvents.Group.UPDATED, renamed);

        TestApp.server.stop();
        TestApp.startServer("session-u3");
        load();
        host.findViewById(R.id.join_class_btn).performClick();
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // Session u3 has no class, so join shows a toast instead of starting a screen.
        assertEquals("message_tst_you_have_not_yet_joined_the_class", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notification39RebuildsTheStrip() throws Exception {
        show("session-u2", false);
        load();
        // Emptying the strip by hand means only a rebuild can bring the names back.
        strip().removeAllViews();
        AppConfig.global.notifier.post(39, null);
        // Checked right after the post with no wait, so event 39 rebuilds the strip during the
        // post from data already loaded.
        assertEquals(List.of("Ma Hui", "Xu Lan", "Wu Min"), names());
    }

    @Test
    public void theMainScreenShowsThePanelAsItsOwnPart() throws Exception {
        TestApp.startServer("session-u2");
        host = Robolectric.buildActivity(MainActivity.class, TestApp.launchMain()).setup().get();
        // Left button 3 of the main screen brings up the panel, which then loads its own names
        // without the test calling loadGroups.
        TestApp.leftButtons(host).getChildAt(3).performClick();
        TestApp.waitUntil(() -> host.findViewById(R.id.my_friends) != null && names().equals(List.of("Ma Hui", "Xu Lan", "Wu Min")));
    }

    @Test
    public void joinWithoutAClassSaysSo() throws Exception {
        show("session-u3", false);
        // Join is clicked before any load, and session u3 still gets the no-class toast.
        host.findViewById(R.id.join_class_btn).performClick();
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("message_tst_you_have_not_yet_joined_the_class", ShadowToast.getTextOfLatestToast());
    }
}
