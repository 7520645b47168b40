/*
 * Robolectric tests of the group manage screen: the invite-code dialog, the class photo, renaming,
 * deleting and leaving. Each change is checked against the state the test server reports
 * afterwards. open() starts the server for a session, builds a host and the screen from
 * GroupManageActivityPort.createIntent, and records both controllers so tearDown can destroy them.
 * serverGroup() and changedElsewhere() call Services.social directly and block until the callback
 * fires, so a test can read or change server state outside the screen. Which controls show depends
 * on the session and on the group's type and creator.
 */
package com.quanevan.tyty.qpinst.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceResponse;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.GroupsResponse;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.eGroupType;
import com.quanevan.service.user.model.eTokenType;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.group.GroupEditor;
import com.quanevan.tyty.inst.ui.select.group.SelectMyClassActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityPortTest {
    /**
     * Every controller built by open(). A test that calls open() twice leaves four here, and all
     * of them are destroyed after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The screen from the latest open() call; name() and clickTopButton() read it.
     */
    private GroupManageActivityPort screen;

    @After
    public void tearDown() {
        // Activities are destroyed before the server is stopped.
        opened.forEach(ActivityController::destroy);
        TestApp.stopServer();
    }

    /** The manage screen of the group, as the group screen opens it for the signed-in user. */
    private void open(String token, String id, String title, eGroupType type, String creatorId) throws Exception {
        // The group starts with the given title, type and creator. For a plain group the screen
        // later shows the server's title instead.
        TestApp.startServer(token);
        TestApp.launch();
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class).setup();
        SGroupInfo group = new SGroupInfo();
        group.id = id;
        group.title = title;
        group.groupType = type;
        group.creatorId = creatorId;
        // The host only supplies the context for createIntent. It is kept in the list so it is
        // destroyed with the screen.
        ActivityController<GroupManageActivityPort> controller = Robolectric.buildActivity(GroupManageActivityPort.class, GroupManageActivityPort.createIntent(host.get(), group)).setup();
        opened.add(host);
        opened.add(controller);
        screen = controller.get();
    }

    private TextView name() {
        return screen.findViewById(R.id.group_name_tv);
    }

    /**
     * Asks the server directly and polls until the callback stores a response. A failed response
     * gives null, which tests use to show a group is gone. Otherwise the first group of the reply
     * is returned.
     */
    private static SGroupInfo serverGroup(String id) {
        GroupsResponse[] answer = {null};
        Services.social.getGroup(id, (response, e) -> answer[0] = response);
        TestApp.waitUntil(() -> answer[0] != null);
        return answer[0].isSuccess() ? answer[0].groups.get(0) : null;
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches a case-insensitive substring of the
     * text, and the first match is clicked. If nothing matches, get(0) throws.
     */
    private void clickTopButton(String text) {
        ArrayList<View> views = new ArrayList<>();
        screen.findViewById(R.id.header_right).findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    @Test
    public void theInviteCodeIsCopiedResetAndSharedButNotShownToAVisitor() throws Exception {
        open("session-u1", "g1", "Class One", eGroupType.inst_class, "u1");
        // In this portrait run the dedicated invite button is hidden, so the code is reached
        // through the header text.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_invite_code).getVisibility());
        clickTopButton("button_bjyqm");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView code = dialog.findViewById(R.id.tv_content);
        // The code is loaded after the dialog opens, so its text is polled until the server's
        // value shows.
        TestApp.waitUntil(() -> code.getText().toString().equals("G1-7Q2"));

        dialog.findViewById(R.id.btn_copy).performClick();
        assertEquals("message_tst_copy_success", ShadowToast.getTextOfLatestToast());
        // The clipboard is read through the screen's system service, and its first item must hold
        // the code.
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("G1-7Q2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Reset asks the server for a new code. After the success toast the shown code must differ
        // from the old one.
        dialog.findViewById(R.id.btn_reset).performClick();
        TestApp.waitUntil(() -> "message_tst_class_request_code_reset_success".equals(ShadowToast.getTextOfLatestToast()));
        String newCode = code.getText().toString();
        assertFalse(newCode.equals("G1-7Q2"));

        dialog.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // Share starts a chooser that wraps a send intent. Its EXTRA_TEXT is the class title, a
        // space and the current code.
        assertEquals("Class One " + newCode, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The token type is shared static state. It is set to make the user a visitor and set back
        // to null in finally, even if an assertion fails.
        AppConfig.account.tokenType = eTokenType.username2;
        try {
            clickTopButton("button_bjyqm");
            assertEquals("message_tst_visitors_without_permission", ShadowToast.getTextOfLatestToast());
            // The same dialog instance still being latest shows that no new invite dialog opened
            // for the visitor.
            assertTrue(ShadowDialog.getLatestDialog() == dialog);
        } finally {
            AppConfig.account.tokenType = null;
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheInviteCodeOpensFromItsButton() throws Exception {
        open("session-u1", "g1", "Class One", eGroupType.inst_class, "u1");
        screen.findViewById(R.id.btn_invite_code).performClick();
        TextView code = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        TestApp.waitUntil(() -> code.getText().toString().equals("G1-7Q2"));
    }

    @Test
    public void theClassPhotoIsPickedAndSavedOnTheServer() throws Exception {
        open("session-u1", "g1", "Class One", eGroupType.inst_class, "u1");
        screen.findViewById(R.id.iv_cover).performClick();
        // The cover click starts a content picker for a result. receiveResult hands back a uri as
        // if the user had chosen one.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/7")));
        // Once the save is done the screen puts the uri in the cover's tag, and the server's
        // photoUrl must equal it.
        TestApp.waitUntil(() -> "content://photos/7".equals(screen.findViewById(R.id.iv_cover).getTag()));
        assertEquals("content://photos/7", serverGroup("g1").photoUrl);
    }

    @Test
    public void theClassIsRenamedByNameOrByPickingAClass() throws Exception {
        open("session-u1", "g1", "Class One", eGroupType.inst_class, "u1");
        screen.findViewById(R.id.group_left_edit_name).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.dialog_input)).setText("Class 1B");
        // With renaming on, the dialog's positive button saves the name. This updates the label,
        // sets RESULT_NAME_CHANGED and changes the server title.
        input.findViewById(R.id.dialog_positive).performClick();
        TestApp.waitUntil(() -> name().getText().toString().equals("Class 1B"));
        assertEquals(GroupEditor.RESULT_NAME_CHANGED, shadowOf(screen).getResultCode());
        assertEquals("Class 1B", serverGroup("g1").title);

        // With renameClass off, the same control opens SelectMyClassActivity for a result. The
        // picked group's title under "kGroupInfo" replaces the shown name as soon as the result
        // arrives.
        AppConfig.features.renameClass = false;
        screen.findViewById(R.id.group_left_edit_name).performClick();
        Intent select = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SelectMyClassActivity.class.getName(), select.getComponent().getClassName());
        SGroupInfo picked = new SGroupInfo();
        picked.id = "g1";
        picked.title = "Class Two";
        shadowOf(screen).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("kGroupInfo", picked));
        assertEquals("Class Two", name().getText().toString());
    }

    @Test
    public void theCreatorDeletesTheClassAfterConfirming() throws Exception {
        open("session-u1", "g1", "Class One", eGroupType.inst_class, "u1");
        Object[] event = {null};
        // Event 69 must be posted on deletion; the callback only marks that it fired.
        AppConfig.global.notifier.subscribe(69, (id, data) -> event[0] = "posted");
        screen.findViewById(R.id.group_left_delete_group).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("message_alt_group_info_delete_class", ((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString());
        // The group exists before the delete, so the null afterwards shows the screen removed it.
        assertTrue(serverGroup("g1") != null);
        confirm.findViewById(R.id.dialog_positive).performClick();
        TestApp.waitUntil(screen::isFinishing);
        assertEquals(GroupEditor.RESULT_DELETED, shadowOf(screen).getResultCode());
        assertEquals("posted", event[0]);
        assertEquals(null, serverGroup("g1"));
    }

    /** A change made elsewhere, as on another device of the user, before the screen acts. */
    private static void changedElsewhere(Consumer<ResponseCallback<ServiceResponse>> change) {
        ServiceResponse[] answer = {null};
        // The callback only records the response. Polling until it arrives makes sure the change
        // is on the server before the screen acts.
        change.accept((response, e) -> answer[0] = response);
        TestApp.waitUntil(() -> answer[0] != null);
    }

    @Test
    public void aDeleteOrLeaveTheServerRefusesKeepsTheScreenOpen() throws Exception {
        open("session-u1", "g1", "Class One", eGroupType.inst_class, "u1");
        // Deleting g1 first makes the screen's own delete fail on the server.
        changedElsewhere(done -> Services.social.deleteGroup("g1", done));
        screen.findViewById(R.id.group_left_delete_group).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        // The failure shows a toast; the screen stays open and its result code is not
        // RESULT_DELETED.
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(screen.isFinishing());
        assertNotEquals(GroupEditor.RESULT_DELETED, shadowOf(screen).getResultCode());

        TestApp.stopServer();
        // A second open() in one test: the server restarts for session u2, and the old toast is
        // cleared so the wait sees only the new one.
        ShadowToast.reset();
        open("session-u2", "g8", "Xiya Class A", eGroupType.inst_class, "t9");
        // Removing u2 from g8 first makes the leave request fail.
        changedElsewhere(done -> Services.social.removeFromClass("g8", "u2", AppConfig.global.activeKey, done));
        // For this learner the control leaves at once, with no confirm dialog.
        screen.findViewById(R.id.group_left_delete_group).performClick();
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(screen.isFinishing());
        assertNotEquals(GroupEditor.RESULT_DELETED, shadowOf(screen).getResultCode());
    }

    @Test
    public void aLearnerLeavesTheClassInstead() throws Exception {
        open("session-u2", "g8", "Xiya Class A", eGroupType.inst_class, "t9");
        View delete = screen.findViewById(R.id.group_left_delete_group);
        // For a member who did not create the class, both the delete and rename controls are
        // hidden. A click on the hidden delete view still runs the leave.
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.group_left_edit_name).getVisibility());
        // The server role must go from member to guest, and the screen finishes with
        // RESULT_DELETED.
        assertEquals("member", serverGroup("g8").myRole);
        delete.performClick();
        TestApp.waitUntil(screen::isFinishing);
        assertEquals(GroupEditor.RESULT_DELETED, shadowOf(screen).getResultCode());
        assertEquals("guest", serverGroup("g8").myRole);
    }

    @Test
    public void aPlainGroupShowsItselfAsTheServerHasItAndItsAdminRenamesAndDeletesIt() throws Exception {
        open("session-u1", "g2", "Old name", eGroupType.group, "u1");
        // A plain group is loaded from the server, so the passed "Old name" gives way to the
        // server's title. The header shows the group-manage title.
        TestApp.waitUntil(() -> name().getText().toString().equals("Reading Club"));
        assertEquals("title_common_use_func_classesManage", ((TextView) screen.findViewById(R.id.header_title)).getText().toString());

        screen.findViewById(R.id.group_left_edit_name).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.dialog_input)).setText("Book Club");
        input.findViewById(R.id.dialog_positive).performClick();
        TestApp.waitUntil(() -> name().getText().toString().equals("Book Club"));
        assertEquals("Book Club", serverGroup("g2").title);

        // The admin's delete goes through the confirm dialog, finishes the screen and removes g2
        // from the server.
        screen.findViewById(R.id.group_left_delete_group).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        TestApp.waitUntil(screen::isFinishing);
        assertEquals(null, serverGroup("g2"));
    }

    @Test
    public void aGuestOfAPlainGroupCannotRenameOrDeleteIt() throws Exception {
        open("session-u4", "g2", "Old name", eGroupType.group, "u1");
        // Session u4 opens the group u1 created. Once the server title arrives, the rename and
        // delete controls are both hidden.
        TestApp.waitUntil(() -> name().getText().toString().equals("Reading Club"));
        assertEquals(View.GONE, screen.findViewById(R.id.group_left_edit_name).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.group_left_delete_group).getVisibility());
    }
}
