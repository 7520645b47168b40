/*
 * Tests the main activity's panel subview: what its sliding panel shows, when it opens and closes,
 * and which screen each of its actions starts. start launches the test server for a token, builds
 * the main activity from the app's main intent and keeps the controller, activity and panel in
 * fields the helpers share. nextScreen pops the class of the next started intent, so each action
 * must be followed by exactly one read. tearDown clears the picture frame, which one test sets,
 * and stops the server.
 */
package com.quanevan.tyty.qpinst.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.billy.android.swipe.SwipeConsumer;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.apppages.model.eMineItemActionType;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.LevelTestWebActivity;
import com.quanevan.tyty.inst.activity.main.SystemSettingActivity;
import com.quanevan.tyty.inst.ui.leveltest.LevelTestActivity;
import com.quanevan.tyty.inst.ui.mine.MyCourseHistoryActivity;
import com.quanevan.tyty.qpinst.activity.DIMActivity;
import com.quanevan.tyty.qpinst.activity.TaskStatisticsActivity;
import com.quanevan.tyty.qpinst.activity.UserCenterPortActivity;
import com.quanevan.tyty.qpinst.activity.main.mode.UserCenterItem;
import com.quanevan.tyty.qpinst.ui.books.SelfMadeActivityPort;
import com.quanevan.tyty.qpinst.ui.course.CoursePortActivity;
import com.quanevan.tyty.qpinst.ui.group.rank.RankActivity;
import com.quanevan.tyty.qpinst.ui.select.media.SelectBookPortActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainPanelSubviewTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private MainPanelSubview panel;

    private void start(String token) throws Exception {
        TestApp.startServer(token);
        // The controller is kept so a test can pause and resume the activity.
        controller = Robolectric.buildActivity(MainActivity.class, TestApp.launchMain()).setup();
        main = controller.get();
        panel = main.getPanelSubview();
    }

    private String text(int id) {
        return ((TextView) panel.findView(id)).getText().toString();
    }

    private String nextScreen() {
        // If the action started nothing, the read throws a NullPointerException, so every use also
        // checks that some screen was started.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @After
    public void tearDown() {
        AppConfig.runtime.pictureFrame = null;
        TestApp.stopServer();
    }

    @Test
    public void theSlidingPanelLoadsWithItsSwitchAndNotInLiteMode() throws Exception {
        start("session-u1");
        // Storage permission is granted first, because without it togglePanel opens nothing and
        // shows a toast, as the permission test shows.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("Li Ming", panel.getTopTextView().getText().toString());
        assertEquals("East English", panel.getBottomTextView().getText().toString());
        panel.togglePanel();
        // While the panel is open, the back key is consumed and returns true.
        assertTrue(panel.onPanelKeyDown(KeyEvent.KEYCODE_BACK, null));

        AppConfig.features.liteMode = true;
        // A fresh subview is built after each flag change, and getView is called before toggling.
        // In lite mode, and with slidingPanel off, the back key after a toggle is not consumed.
        MainPanelSubview lite = new MainPanelSubview(main, R.layout.subview_main_panel);
        lite.getView();
        lite.togglePanel();
        assertFalse(lite.onPanelKeyDown(KeyEvent.KEYCODE_BACK, null));
        // liteMode is cleared before slidingPanel is turned off, so the last case depends on that
        // single switch.
        AppConfig.features.liteMode = false;
        AppConfig.features.slidingPanel = false;
        MainPanelSubview noSwitch = new MainPanelSubview(main, R.layout.subview_main_panel);
        noSwitch.getView();
        noSwitch.togglePanel();
        assertFalse(noSwitch.onPanelKeyDown(KeyEvent.KEYCODE_BACK, null));
    }

    @Test
    public void refreshAllDataShowsTheThemeAndTheUser() throws Exception {
        start("session-u1");
        AppConfig.runtime.pictureFrame = "frame-gold";
        AppConfig.account.user.name = "Li Ming Jr";

        // The frame and the user name are changed in AppConfig first, and refreshAllData must show
        // both new values.
        panel.refreshAllData();
        assertEquals("frame-gold", text(R.id.tv_panel_theme));
        assertEquals("Li Ming Jr", text(R.id.tv_panel_user));
    }

    @Test
    public void togglePanelNeedsTheStoragePermission() throws Exception {
        start("session-u1");
        // Without the permission, the toggle leaves the panel container with no children.
        panel.togglePanel();
        assertEquals("description_xyccqx", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((android.view.ViewGroup) panel.findView(R.id.panel_container)).getChildCount());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The menu button goes through the same toggle. The first open adds the panel view, and
        // the next toggle hides it as GONE rather than removing it.
        panel.findView(R.id.btn_panel_menu).performClick();
        View panelView = ((android.view.ViewGroup) panel.findView(R.id.panel_container)).getChildAt(0);
        assertEquals(View.VISIBLE, panelView.getVisibility());
        panel.togglePanel();
        assertEquals(View.GONE, panelView.getVisibility());
    }

    @Test
    public void theLevelTestReminderOpensTheLevelTestPage() throws Exception {
        start("session-u2");
        // In the u2 session, the dialog's positive button starts the web level test with the
        // server's page in the url extra.
        panel.showLevelTestPopup();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LevelTestWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/leveltest", intent.getStringExtra("url"));
    }

    @Test
    public void thePanelsOwnScreensOpen() throws Exception {
        start("session-u1");
        panel.openDimActivity();
        assertEquals(DIMActivity.class.getName(), nextScreen());
        panel.openSelfMadeBook();
        assertEquals(SelfMadeActivityPort.class.getName(), nextScreen());
        panel.openSystemSetting();
        assertEquals(SystemSettingActivity.class.getName(), nextScreen());
        panel.openLevelTest();
        assertEquals(LevelTestActivity.class.getName(), nextScreen());
    }

    @Test
    public void theHandlersActionsOpenTheirScreens() throws Exception {
        start("session-u1");
        panel.openReport();
        assertEquals(TaskStatisticsActivity.class.getName(), nextScreen());
        panel.openCourseRecord();
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCourseHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The course history screen receives the signed-in user's id, u1 for this session.
        assertEquals("u1", history.getStringExtra("userId"));
        panel.openReadingBook();
        assertEquals(UserCenterPortActivity.class.getName(), nextScreen());
        panel.openRanking();
        assertEquals(RankActivity.class.getName(), nextScreen());
        panel.openHomework();
        assertEquals(ExamineHomeworkActivity.class.getName(), nextScreen());
        panel.openWebUrl("http://127.0.0.1/page");
        assertEquals("http://127.0.0.1/page", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        // seriesCourses opens the course screen on the tab given in showCourseTab. The
        // famous-teacher action opens the same screen, but its extras are not checked.
        panel.onMainItemAction("seriesCourses", eMainItemActionType.seriesCourses, "Series", null);
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(CoursePortActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("smart_class_tag", course.getStringExtra("showCourseTab"));
        panel.onMainItemAction("actionFamousTeacherCourses", eMainItemActionType.actionFamousTeacherCourses, "Famous", null);
        assertEquals(CoursePortActivity.class.getName(), nextScreen());
        panel.openLoveWord();
        assertEquals(SelectBookPortActivity.class.getName(), nextScreen());
        panel.openChampionBook();
        assertEquals(SelectBookPortActivity.class.getName(), nextScreen());
        // a teacher has no lesson exercises in the personal centre
        panel.openQuiz();
        assertEquals(MainActionActivity.class.getName(), nextScreen());
        panel.openNotice();
        assertEquals(MainActionActivity.class.getName(), nextScreen());
    }

    @Test
    public void aLearnersQuizAndStudyPlanOpenTheirPersonalCentreItems() throws Exception {
        start("session-u2");
        panel.openQuiz();
        // For a learner, quiz opens the personal centre with an Exercise item, and the study plan
        // opens it with a ReadingPlan item at index 3.
        assertEquals(eMineItemActionType.Exercise, ((UserCenterItem) shadowOf(main).getNextStartedActivity().getSerializableExtra("item")).actionType);
        panel.openStudyPlan();
        UserCenterItem plan = (UserCenterItem) shadowOf(main).getNextStartedActivity().getSerializableExtra("item");
        assertEquals(eMineItemActionType.ReadingPlan, plan.actionType);
        assertEquals(3, plan.index);
    }

    @Test
    public void resumeAndTheBackKeyReachThePanel() throws Exception {
        start("session-u1");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppConfig.account.user.name = "Li Ming Jr";
        // A pause and resume is enough for the panel to show the changed user name.
        controller.pause().resume();
        assertEquals("Li Ming Jr", text(R.id.tv_panel_user));

        panel.togglePanel();
        // The activity's back-key handler reaches the open panel, which hides its view.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, ((android.view.ViewGroup) panel.findView(R.id.panel_container)).getChildAt(0).getVisibility());
    }

    @Test
    public void setSlidingTopEnabledSwitchesTheTopEdge() throws Exception {
        start("session-u1");
        // slidingPanel is a private field read by reflection to reach its swipe consumer, so
        // renaming the field breaks this test.
        Field field = MainPanelSubview.class.getDeclaredField("slidingPanel");
        field.setAccessible(true);
        SwipeConsumer consumer = ((SlidingPanel) field.get(panel)).getSlidingConsumer();
        assertTrue(consumer.isTopEnabled());
        panel.setSlidingTopEnabled(false);
        assertFalse(consumer.isTopEnabled());
        panel.setSlidingTopEnabled(true);
        assertTrue(consumer.isTopEnabled());
    }
}
