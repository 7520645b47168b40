/*
 * Robolectric tests for the group user management panel, used both as the member list of a class's
 * manage screen and as a teacher list attached to a plain activity. openMembers and openTeachers
 * start the test server, launch the app, open the screen, find its ListView and wait for the
 * server's names. Every later step reads rows through the adapter as GroupUserCell holders.
 * Actions go through buttons, action sheets found as the latest popup window, and input dialogs.
 * Their effect is checked by waiting for the list to reload or by asking the server through
 * serverNames.
 */
package com.quanevan.tyty.qpinst.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.UserListResponse;
import com.quanevan.service.social.model.eGroupQueryType;
import com.quanevan.service.social.model.eGroupType;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.group.GroupUserCell;
import com.quanevan.tyty.inst.ui.manage.validily.AddToQPInst;
import com.quanevan.tyty.inst.ui.select.group.GroupSelectListener;
import com.quanevan.tyty.inst.ui.user.UserInfoActivity;
import com.quanevan.tyty.qpinst.ui.group.list.GroupListActivityNewPort;
import com.quanevan.tyty.qpinst.ui.organizationSchema.SelectOrganizationSchemaActivity;
import com.quanevan.tyty.qpinst.ui.select.group.SelectMyClassPortActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupUserManagePanelTest {
    /**
     * The activity under test: the manage screen in openMembers, or the plain activity the panel
     * is attached to in openTeachers.
     */
    private BaseActivity screen;
    /**
     * Found once when the screen opens and read through its adapter afterwards, so the screen is
     * expected to keep the same ListView across reloads.
     */
    private ListView list;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closed screens stop listening to the app's events, which outlive a test. */
    @After
    public void tearDown() {
        opened.forEach(ActivityController::destroy);
        TestApp.stopServer();
    }

    /**
     * Records each controller for tearDown. With a null intent, Robolectric builds the activity
     * with a default intent.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Built anew on each call; unlike GroupScreensTest, no role is set.
     */
    private static SGroupInfo classOne() {
        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        group.title = "Class One";
        group.groupType = eGroupType.inst_class;
        group.creatorId = "u1";
        return group;
    }

    /** The member list of Class One as its manage screen shows it to its teacher. */
    private void openMembers() throws Exception {
        TestApp.startServer("session-u1");
        TestApp.launch();
        // The host only supplies a context for createIntent. It goes through open so that it is
        // destroyed too.
        BaseActivity host = open(BaseActivity.class, null);
        screen = open(GroupManageActivityPort.class, GroupManageActivityPort.createIntent(host, classOne()));
        list = findList(screen.getWindow().getDecorView());
        // Rows come from the server asynchronously, so the helper waits for all three names in
        // order before returning.
        waitForNames("Chen Yu", "Liu Yang", "Zhou Jie");
    }

    private void waitForNames(String... names) {
        // Matches the whole list in order, so a reload that still shows an extra or missing row
        // keeps the wait going.
        TestApp.waitUntil(() -> names().equals(List.of(names)));
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row is built anew from the adapter, so the names reflect the adapter's data,
            // not a recycled view.
            names.add(cell(i).nameView.getText().toString());
        }
        return names;
    }

    private GroupUserCell cell(int position) {
        // The row view's tag is its GroupUserCell, which exposes the row's name, status, expiry,
        // checkbox and more button to the tests.
        return (GroupUserCell) list.getAdapter().getView(position, null, list).getTag();
    }

    private void clickRow(int position) {
        // Clicks by position with no row view; the position also serves as the item id.
        list.performItemClick(null, position, position);
    }

    private View withText(String text) {
        ArrayList<View> views = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first view whose text matches, and throws if none does.
        return views.get(0);
    }

    /** Clicks the item of the shown action sheet that has the text. */
    private static void clickSheetItem(String text) {
        // The action sheet is the application's latest popup window, and each of its children is
        // expected to be a TextView.
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(text)) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test when the sheet lacks the item, instead of doing nothing.
        throw new AssertionError("no item " + text);
    }

    private static List<String> sheetItems() {
        return TestApp.texts((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 0);
    }

    private static void enterInDialog(String text) {
        // The latest dialog must be an input dialog holding dialog_input and dialog_positive.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_input)).setText(text);
        dialog.findViewById(R.id.dialog_positive).performClick();
    }

    /** The names in a group's list on the server, of that type. */
    private static List<String> serverNames(String groupId, eGroupQueryType type) {
        // A one-element array lets the callback lambda store the answer; the error argument is not
        // read.
        UserListResponse[] answer = {null};
        // Asks for the first page of up to 20 users of the given list type.
        Services.social.getGroupMembers(groupId, type, 0, 20, null, (response, e) -> answer[0] = response);
        // The call answers asynchronously, so the helper blocks until the response lands.
        TestApp.waitUntil(() -> answer[0] != null);
        List<String> names = new ArrayList<>();
        answer[0].users.forEach(user -> names.add(user.nickName));
        return names;
    }

    @Test
    public void membersShowTheirColumnsStateAndExpiryAndTheStatusFilterMarksTheChosenState() throws Exception {
        openMembers();
        // The state header is found by its text, and its parent is the header row whose texts are
        // compared next.
        View stateColumn = withText("description_z_tai");
        // The first two header entries are expected to be empty, followed by four column labels.
        assertEquals(List.of("", "", "title_x_yuan", "description_z_tai", "description_yxq", "description_c_zuo_cao"),
                TestApp.texts((ViewGroup) stateColumn.getParent(), 0));
        assertEquals("description_syz", cell(0).statusView.getText().toString());
        assertEquals("2031-06-30", cell(0).expiryView.getText().toString());
        assertEquals("description_wjh", cell(2).statusView.getText().toString());

        // Tapping the state header opens a sheet of five states. Choosing description_wjh, which
        // the third row already shows, marks that row's status view while the first row's stays
        // unmarked.
        stateColumn.performClick();
        assertEquals(List.of("description_q_bu", "description_syz", "description_yzndq", "description_wjh", "description_ygq"), sheetItems());
        clickSheetItem("description_wjh");
        // The filter is expected to mark rows, not drop them: all three names stay.
        waitForNames("Chen Yu", "Liu Yang", "Zhou Jie");
        assertTrue(cell(2).statusView.isSelected());
        assertTrue(!cell(0).statusView.isSelected());
    }

    @Test
    public void portraitSearchReloadsWithTheKeywordIgnoresAnEmptyOneAndClears() throws Exception {
        openMembers();
        TextView search = screen.findViewById(R.id.search_view);
        // A blank keyword is refused with a toast, and the list stays as it was.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("description_qsryhnchsj", ShadowToast.getTextOfLatestToast());
        waitForNames("Chen Yu", "Liu Yang", "Zhou Jie");

        // The surrounding spaces are expected to be ignored, so the keyword matches one member
        // only.
        search.setText(" Liu ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForNames("Liu Yang");

        // The close button empties the field and reloads the full list.
        screen.findViewById(R.id.search_close_iv).performClick();
        assertEquals("", search.getText().toString());
        waitForNames("Chen Yu", "Liu Yang", "Zhou Jie");

        // cleared before the search's answer arrives: the clearing's own list wins
        search.setText("Liu");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        screen.findViewById(R.id.search_close_iv).performClick();
        waitForNames("Chen Yu", "Liu Yang", "Zhou Jie");
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSearchAsksForTheKeywordAndTheSameButtonCancels() throws Exception {
        openMembers();
        TextView searchButton = (TextView) withText("button_s_suo");
        searchButton.performClick();
        enterInDialog("Zhou");
        waitForNames("Zhou Jie");
        assertEquals("button_q_xiao", searchButton.getText().toString());

        // Pressing the same button while a search is active restores the full list and the search
        // label.
        searchButton.performClick();
        waitForNames("Chen Yu", "Liu Yang", "Zhou Jie");
        assertEquals("button_s_suo", searchButton.getText().toString());
    }

    @Test
    public void theOrganizationPickersUsersAreAddedOnTheServer() throws Exception {
        openMembers();
        Object[] event = {null};
        // Subscribed before the add so that the event the screen posts for it is not missed; the
        // event is expected to carry g1.
        AppConfig.global.notifier.subscribe(37, (id, data) -> event[0] = data);
        withText("button_t_jia").performClick();
        // The add button opens the organization picker for a result, which the test answers
        // itself.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SelectOrganizationSchemaActivity.class.getName(), picker.getComponent().getClassName());

        SUser picked = new SUser();
        picked.userId = "s5";
        AddToQPInst.UserItems items = new AddToQPInst.UserItems();
        items.userList = List.of(picked);
        // Delivers RESULT_OK with one picked user under kUserInfo. The screen is expected to add
        // that user on the server and reload to four rows.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("kUserInfo", items));
        waitForNames("Chen Yu", "Liu Yang", "Zhou Jie", "Xu Lan");
        TestApp.waitUntil(() -> event[0] != null);
        assertEquals("g1", ((SGroupInfo) event[0]).id);
    }

    @Test
    public void selectModeRemovesEditsExpiryAndChangesClassOnTheServer() throws Exception {
        openMembers();
        // Select mode shows each row's checkbox.
        screen.findViewById(R.id.class_user_manager_btn).performClick();
        assertEquals(View.VISIBLE, cell(0).checkBox.getVisibility());
        // Acting with nothing selected only shows a toast.
        screen.findViewById(R.id.class_user_manager_btn4).performClick();
        assertEquals("message_tst_select_user_first", ShadowToast.getTextOfLatestToast());

        clickRow(1);
        assertTrue(cell(1).checkBox.isChecked());
        // The expiry edit saves the date typed in the dialog for the checked row. The list then
        // reloads with three rows and the new date on the second row.
        screen.findViewById(R.id.class_user_manager_btn3).performClick();
        enterInDialog("2032-01-01");
        TestApp.waitUntil(() -> list.getAdapter().getCount() == 3 && "2032-01-01".equals(cell(1).expiryView.getText().toString()));

        // An action clears the selection, so the row has to be checked again before the removal.
        assertFalse(cell(1).checkBox.isChecked());
        clickRow(1);
        // Removes the checked second member, and the list reloads without them.
        screen.findViewById(R.id.class_user_manager_btn2).performClick();
        waitForNames("Chen Yu", "Zhou Jie");

        clickRow(1);
        screen.findViewById(R.id.class_user_manager_btn4).performClick();
        // Changing class starts the group list with a plain start, not for a result.
        Intent groups = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupListActivityNewPort.class.getName(), groups.getComponent().getClassName());
        // The group list hands the class picked to the listener that came with it.
        BaseActivity groupList = open(GroupListActivityNewPort.class, groups);
        // The listener creator travels in the intent under this key as spelled; the cast is
        // unchecked.
        iActivityListenerCreator<GroupSelectListener> creator = (iActivityListenerCreator<GroupSelectListener>) groups.getSerializableExtra("kActivityLisstenerCreator");
        SGroupInfo club = new SGroupInfo();
        club.id = "g2";
        creator.create(groupList).onSelectGroup(club);
        // Reloads left from the removal may show the new list before the change's answer arrives.
        TestApp.waitUntil(() -> groupList.isFinishing() && names().equals(List.of("Chen Yu")));
        // After the change, g2's member list on the server is expected to hold both remaining
        // members.
        assertEquals(List.of("Chen Yu", "Zhou Jie"), serverNames("g2", eGroupQueryType.groupMember));
    }

    @Test
    public void aRowOpensTheUsersPageAndItsMenuRemovesThem() throws Exception {
        openMembers();
        // A row click opens the user's page with that row's user id, s3 for the third row.
        clickRow(2);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("s3", page.getStringExtra("userId"));

        cell(0).moreButton.performClick();
        // The more button offers three actions. Removing through it takes effect with no
        // confirmation, unlike the teacher list.
        assertEquals(List.of("button_xgyxq", "button_h_ban", "button_s_chu"), sheetItems());
        clickSheetItem("button_s_chu");
        waitForNames("Liu Yang", "Zhou Jie");
    }

    @Test
    public void event37ReloadsTheList() throws Exception {
        openMembers();
        boolean[] added = {false};
        // Adds s4 straight through the service, so the screen is not told. The list only shows the
        // new member after event 37 is posted with no data.
        Services.social.addGroupUsers("g1", List.of("s4"), (response, e) -> added[0] = true);
        TestApp.waitUntil(() -> added[0]);
        AppConfig.global.notifier.post(37, null);
        waitForNames("Chen Yu", "Liu Yang", "Zhou Jie", "Wu Min");
    }

    private void openTeachers() throws Exception {
        TestApp.startServer("session-u1");
        TestApp.launch();
        // Here the screen is a plain BaseActivity, and the panel is built with the adminAndTeacher
        // query and attached to its content view.
        screen = open(BaseActivity.class, null);
        new GroupUserManagePanel(screen, classOne(), eGroupQueryType.adminAndTeacher).attachTo(screen.findViewById(android.R.id.content));
        list = findList(screen.getWindow().getDecorView());
        // The server returns two teachers for g1.
        waitForNames("Li Ming", "Sun Li");
    }

    @Test
    public void aTeacherChangesClassThroughTheClassPickerAndTheListReloads() throws Exception {
        openTeachers();
        // Opens the second teacher's sheet and picks the class change.
        cell(1).moreButton.performClick();
        clickSheetItem("button_h_ban");
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SelectMyClassPortActivity.class.getName(), picker.getComponent().getClassName());
        BaseActivity classes = open(SelectMyClassPortActivity.class, picker);
        SGroupInfo club = new SGroupInfo();
        club.id = "g2";
        ((iActivityListenerCreator<GroupSelectListener>) picker.getSerializableExtra("kActivityLisstenerCreator")).create(classes).onSelectGroup(club);
        // Robolectric does not pass results between separately built activities. Once the picker
        // finishes, the test hands its result code to the screen, which is expected to reload
        // without the moved teacher.
        TestApp.waitUntil(classes::isFinishing);
        shadowOf(screen).receiveResult(picker, shadowOf(classes).getResultCode(), null);
        waitForNames("Li Ming");
        // After the move, g2's teacher list on the server is expected to hold both names.
        assertEquals(List.of("Li Ming", "Sun Li"), serverNames("g2", eGroupQueryType.adminAndTeacher));
    }

    @Test
    public void theTeacherListRemovesYourselfOnlyAfterAsking() throws Exception {
        openTeachers();
        // The teacher header lacks the description_yxq entry of the member header, so it has five
        // entries.
        assertEquals(List.of("", "", "title_l_shi", "description_z_tai", "description_c_zuo_cao"),
                TestApp.texts((ViewGroup) withText("title_l_shi").getParent(), 0));

        cell(0).moreButton.performClick();
        clickSheetItem("button_s_chu");
        // Removing from the teacher list first shows a confirmation dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("message_alt_whether_selected_user_removed_from_class", ((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString());
        // Until the removal is confirmed, the server still lists both teachers.
        assertEquals(List.of("Li Ming", "Sun Li"), serverNames("g1", eGroupQueryType.adminAndTeacher));
        confirm.findViewById(R.id.dialog_positive).performClick();
        waitForNames("Sun Li");
    }

    /**
     * Depth-first search returning the first ListView in child order, or null when the tree has
     * none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
