/*
 * Robolectric tests drive the course dialogs and the flow from group to scheduling against a local
 * test server. Each test starts the server with a session token, and tearDown stops it. Each test
 * builds a bare BaseActivity host and drains the activities the app launch started. It then opens
 * the start-live sheet, a group-select listener or the scheduling screen. It checks the next
 * dialog, the ScheduleCourseParam in the next started intent under "kParameter", or the result the
 * host finishes with. Server replies come back asynchronously, so tests poll with
 * TestApp.waitUntil instead of asserting right after a click.
 */
package com.quanevan.tyty.qpinst.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.service.social.model.course.eScheduleCourseType;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.model.ScheduleCourseParam;
import com.quanevan.tyty.inst.ui.select.group.GroupSelectListener;
import com.quanevan.tyty.qpinst.ui.course.courselist.LiveNowDialogQP;
import com.quanevan.tyty.qpinst.ui.course.courselist.model.ParamForGroupQP;
import com.quanevan.tyty.qpinst.ui.course.dialog.SelectStartLiveDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseDialogsTest {

    /**
     * JUnit runs this after every test, even a failing one, so the server started through host()
     * never outlives its test.
     */
    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /**
     * Starts the server for the given session, runs the app launch and returns a set-up host. It
     * must run before any step that reaches the server.
     */
    private static BaseActivity host(String token) throws Exception {
        TestApp.startServer(token);
        TestApp.launch();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Each getNextStartedActivity call removes one queued intent, so this empty loop drains
        // everything the launch started. Later checks on the next started activity then see only
        // intents the test itself caused.
        while (shadowOf(host).getNextStartedActivity() != null) {
        }
        return host;
    }

    /**
     * Sets only id and title, and the title is "Class " plus the id. So group("g1") yields "Class
     * g1", the text later assertions expect.
     */
    private static SGroupInfo group(String id) {
        SGroupInfo group = new SGroupInfo();
        group.id = id;
        group.title = "Class " + id;
        return group;
    }

    /**
     * Each call shows a new sheet for group g1. show() only commits a fragment transaction, so the
     * main looper is idled to run it before callers ask for getView().
     */
    private static SelectStartLiveDialogFragment sheet(BaseActivity host) {
        SelectStartLiveDialogFragment sheet = new SelectStartLiveDialogFragment(host, group("g1"));
        sheet.show(host.getSupportFragmentManager(), "live");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /**
     * Consumes one started intent, checks that it targets ScheduleToCourseActivityQP and returns
     * its "kParameter" extra. Two calls in a row therefore read two different launches.
     */
    private static ScheduleCourseParam scheduled(Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ScheduleToCourseActivityQP.class.getName(), intent.getComponent().getClassName());
        return (ScheduleCourseParam) intent.getSerializableExtra("kParameter");
    }

    @Test
    public void liveNowRemindsSavesTheChoiceChecksAndOpensTheLiveDialog() throws Exception {
        BaseActivity host = host("session-u1");
        // Without the saved flag, the live-now text first opens a reminder dialog.
        sheet(host).getView().findViewById(R.id.tv_now_live).performClick();
        Dialog reminder = ShadowDialog.getLatestDialog();
        ((CheckBox) reminder.findViewById(R.id.reminder_check)).setChecked(true);
        // Ticking the box alone must store the flag, before the reminder is confirmed.
        assertTrue(AppConfig.settings.getBooleanValueByKey("paramShowLiveNowAgain"));
        // Confirming starts a server check. The next dialog appears only after the reply, so the
        // wait compares against the reminder instance.
        reminder.findViewById(R.id.dialog_confirm).performClick();
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != reminder);
        String title = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString();
        // Only the ends of the title are fixed: the signed-in user's name with an opening bracket,
        // then " Class g1" from the group. The text in between is left free.
        assertTrue(title, title.startsWith("Li Ming(") && title.endsWith(" Class g1"));

        // The current dialog is kept so the wait below can detect any newer dialog opened from a
        // second sheet's icon.
        Dialog liveNow = ShadowDialog.getLatestDialog();
        sheet(host).getView().findViewById(R.id.iv_now_live).performClick();
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != liveNow);
    }

    @Test
    public void aFailedLiveCheckStopsWithTheServersMessage() throws Exception {
        BaseActivity host = host("session-u2");
        // With the flag preset, the click goes to the server check and no reminder is confirmed
        // here.
        AppConfig.settings.saveByKey("paramShowLiveNowAgain", true);
        sheet(host).getView().findViewById(R.id.tv_now_live).performClick();
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // For session u2 the server refuses. Its message text must reach the toast unchanged, and
        // no LiveNowDialogQP may be the latest dialog.
        assertEquals("only teachers go live", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof LiveNowDialogQP);
    }

    @Test
    public void reservedLiveAsksTheTypeAndOfflineSchedulesAtOnce() throws Exception {
        BaseActivity host = host("session-u1");
        SelectStartLiveDialogFragment sheet = sheet(host);
        sheet.getView().findViewById(R.id.tv_reserved_live).performClick();
        // The reserved-live text opens a dialog that asks for the lecture type before anything is
        // scheduled.
        Dialog types = ShadowDialog.getLatestDialog();
        types.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(types.isShowing());
        // Cancelling must close the type dialog and start no activity, so the queue is still empty
        // here.
        assertNull(shadowOf(host).getNextStartedActivity());

        // The icon on the same sheet reopens the type choice. Picking one-to-many and confirming
        // launches scheduling with that type and the sheet's group g1.
        sheet.getView().findViewById(R.id.iv_reserved_live).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.one_to_many).performClick();
        second.findViewById(R.id.dialog_confirm).performClick();
        ScheduleCourseParam param = scheduled(host);
        assertEquals(eLectureType.one_to_many_live, param.mLectureType);
        assertEquals("g1", param.mGroupInfoLists.get(0).id);

        // Offline needs no type dialog: one click on a new sheet launches scheduling with the
        // offline lecture type.
        sheet(host).getView().findViewById(R.id.tv_offline).performClick();
        assertEquals(eLectureType.offline, scheduled(host).mLectureType);
    }

    @Test
    public void aSheetRestoredWithItsRecreatedHostSchedulesForItsGroup() throws Exception {
        // The returned host is unused; the call only starts the server and runs the launch before
        // a controller is built.
        host("session-u1");
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        sheet(controller.get());
        // recreate() destroys and rebuilds the activity. The fragment manager restores the sheet
        // under the tag "live", and the idle lets the restored fragment build its view.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate(), get() returns the new instance, and both the fragment lookup and the
        // started-intent check must use it.
        BaseActivity host = controller.get();
        ((SelectStartLiveDialogFragment) host.getSupportFragmentManager().findFragmentByTag("live")).getView().findViewById(R.id.tv_offline).performClick();
        assertEquals("g1", scheduled(host).mGroupInfoLists.get(0).id);
    }

    @Test
    public void aPickedGroupReturnsWhenBroadcastingElseSchedulesByType() throws Exception {
        BaseActivity host = host("session-u1");
        SCourseArgu course = new SCourseArgu();
        course.id = "k1";
        course.lectureType = eLectureType.offline;
        course.hasLiveBroadcast = true;
        // create(host) binds the course to a GroupSelectListener that acts on the given activity.
        GroupSelectListener listener = ParamForGroupQP.createParam(course).create(host);

        // With hasLiveBroadcast set, picking a group finishes the host with a result. The result's
        // "paramGetGroupList" extra holds the picked group, and scheduling is not opened.
        listener.onSelectGroup(group("g1"));
        TestApp.waitUntil(host::isFinishing);
        Intent result = shadowOf(host).getResultIntent();
        assertEquals("g1", ((ScheduleCourseParam) result.getSerializableExtra("paramGetGroupList")).mGroupInfoLists.get(0).id);

        // A new activity is needed because the first host is already finishing.
        BaseActivity picker = Robolectric.buildActivity(BaseActivity.class).setup().get();
        course.hasLiveBroadcast = false;
        listener = ParamForGroupQP.createParam(course).create(picker);
        // Without broadcasting, g9 is refused with a toast and the picker stays open.
        listener.onSelectGroup(group("g9"));
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(picker.isFinishing());
        // g1 is accepted: the picker finishes and scheduling opens with class name "Class g1",
        // course id k1 and, for an offline course, not public.
        listener.onSelectGroup(group("g1"));
        TestApp.waitUntil(picker::isFinishing);
        ScheduleCourseParam param = scheduled(picker);
        assertEquals("Class g1", param.mClassName);
        assertEquals("k1", param.mCourseId);
        assertFalse(param.mIsPublic);

        BaseActivity titled = Robolectric.buildActivity(BaseActivity.class).setup().get();
        course.lectureType = eLectureType.public_course;
        // The titled variant gets a list of titles that includes "title_freecourse", plus an
        // index. For a public course with index 1, the param must be both gratis and public.
        ParamForGroupQP.createParamWithTitles(course, List.of("a", "title_freecourse")).create(titled).onSelectTitledGroupList(List.of(group("g1")), 1);
        param = scheduled(titled);
        assertTrue(param.hasGratis && param.mIsPublic);
    }

    @Test
    public void aPickedGroupListReturnsOnlyWhenBroadcasting() throws Exception {
        BaseActivity host = host("session-u1");
        SCourseArgu course = new SCourseArgu();
        course.lectureType = eLectureType.offline;
        // Without broadcasting, a multi-group pick does nothing visible: the host keeps running
        // and no activity starts.
        ParamForGroupQP.createParam(course).create(host).onSelectGroupList(List.of(group("g1"), group("g2")));
        assertFalse(host.isFinishing());
        assertNull(shadowOf(host).getNextStartedActivity());

        course.hasLiveBroadcast = true;
        // With broadcasting, the same two-group pick finishes the host with RESULT_OK, and both
        // groups are in the returned param.
        ParamForGroupQP.createParam(course).create(host).onSelectGroupList(List.of(group("g1"), group("g2")));
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals(2, ((ScheduleCourseParam) shadowOf(host).getResultIntent().getSerializableExtra("paramGetGroupList")).mGroupInfoLists.size());
    }

    @Test
    public void theSchedulingScreenHasTwoAdaptersOfTheirOwnType() throws Exception {
        BaseActivity host = host("session-u1");
        // start() with a group list queues an intent carrying a ScheduleCourseParam. The activity
        // is then built from that same intent.
        ScheduleToCourseActivityQP.start(host, eLectureType.public_course, List.of(group("g1")));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ScheduleToCourseActivityQP activity = Robolectric.buildActivity(ScheduleToCourseActivityQP.class, intent).setup().get();

        // The first child of the content container is the selected tab's view. Its text joins the
        // schedule type with the class title.
        TextView content = (TextView) activity.getContentContainer().getChildAt(0);
        assertEquals("Calendar Class g1", content.getText().toString());
        // Clicking tab 1 swaps the content to the other tab's view.
        activity.getTabMenu().getTab(1).performClick();
        content = (TextView) activity.getContentContainer().getChildAt(0);
        assertEquals("Regular Class g1", content.getText().toString());
        assertEquals("公开课", activity.getTabMenu().getTitleView().getText().toString());

        ScheduleCourseParam param = (ScheduleCourseParam) intent.getSerializableExtra("kParameter");
        // The confirm control is the first child of the header's right container.
        View confirm = ((ViewGroup) activity.findViewById(R.id.header_right)).getChildAt(0);
        assertEquals("button_q_ding", ((TextView) confirm).getText().toString());
        // Confirming with tab 1 selected must leave Regular in param. After going back to tab 0
        // and confirming, Calendar is expected.
        confirm.performClick();
        assertEquals(eScheduleCourseType.Regular, param.mScheduleCourseType);
        activity.getTabMenu().getTab(0).performClick();
        confirm.performClick();
        assertEquals(eScheduleCourseType.Calendar, param.mScheduleCourseType);

        // The overload without groups starts the offline variant.
        ScheduleToCourseActivityQP.start(host, eLectureType.offline);
        intent = shadowOf(host).getNextStartedActivity();
        activity = Robolectric.buildActivity(ScheduleToCourseActivityQP.class, intent).setup().get();
        // It keeps the two tabs, shows the bare schedule type as content, and batch selection is
        // off.
        assertEquals("线下课", activity.getTabMenu().getTitleView().getText().toString());
        assertEquals(2, activity.getTabMenu().getTabCount());
        assertEquals("Calendar", ((TextView) activity.getContentContainer().getChildAt(0)).getText().toString());
        assertFalse(((ScheduleCourseParam) intent.getSerializableExtra("kParameter")).mCanBatchSelect);
    }
}
