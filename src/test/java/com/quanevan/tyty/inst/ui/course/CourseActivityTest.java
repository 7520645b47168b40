/*
 * Checks which left tabs the course screen builds for each session and launch path, which tab it
 * selects, and which extra views it shows, all under a landscape configuration. The open helper
 * runs a launcher from a plain host, reads the intent it sent and builds whatever activity class
 * that intent names. The tabs and tab helpers read the left button column, so each test compares
 * tab titles by position.
 */
package com.quanevan.tyty.inst.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.timetable.CourseChargeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class CourseActivityTest {

    @After
    public void tearDown() {
        // Stops the server each open call starts, so the next test can use another session.
        TestApp.stopServer();
    }

    /** Runs the launcher from a screen and opens the screen it starts. */
    public static <T extends Activity> T open(String token, Consumer<BaseActivity> launcher) throws Exception {
        TestApp.startServer(token);
        TestApp.launch();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        launcher.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    public static List<String> tabs(Activity activity) {
        return TestApp.texts(TestApp.leftButtons(activity), R.id.tv_text);
    }

    public static View tab(Activity activity, int index) {
        return TestApp.leftButtons(activity).getChildAt(index);
    }

    @Test
    public void aTeacherGetsEveryTabAndTheLiveChargeStrip() throws Exception {
        CourseActivity activity = open("session-u1", host -> CourseActivity.launchFrom(host, 0));

        // Teacher session u1 launched with index 0 gets six tabs with the first one selected.
        assertEquals(List.of("学校课程管理", "button_kcb", "上课记录", "button_khdp", "button_stu_course_lesson", "我的课程"), tabs(activity));
        assertTrue(tab(activity, 0).isSelected());
        assertEquals(View.VISIBLE, tab(activity, 1).getVisibility());
        assertEquals("直播收费说明", ((TextView) activity.findViewById(R.id.charege_note_btn)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.course_wh).getVisibility());
        TextView liveTime = activity.findViewById(R.id.surplus_live_time_long_tv);
        // The remaining live time is loaded after setup, so the check waits for text to appear
        // before comparing it.
        TestApp.waitUntil(() -> liveTime.getText().length() > 0);
        assertEquals("2小时15分钟", liveTime.getText().toString());

        // Tapping the live time view opens the charge screen.
        liveTime.performClick();
        assertEquals(CourseChargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        CourseActivity week = open("session-u1", host -> CourseActivity.launchFrom(host, 4));
        // Launching with index 4 makes the "学校课表" tab visible; its position is looked up by title
        // rather than assumed.
        assertEquals(View.VISIBLE, tab(week, tabs(week).indexOf("学校课表")).getVisibility());
    }

    @Test
    public void launchedWithATabItShowsSeriesAndSchedulingAndSelectsTheTag() throws Exception {
        CourseActivity activity = open("session-u1", host -> CourseActivity.launchWithTab(host, "course_progress_tag"));

        // Launching with a tab tag gives a different tab list, with series and scheduling tabs
        // added, and selects tab 3, the one the tag names.
        assertEquals(List.of("button_kcb", "title_series_courses", "排课管理", "上课记录", "button_khdp", "button_stu_course_lesson", "我的课程"), tabs(activity));
        assertTrue(tab(activity, 3).isSelected());
        assertEquals(View.VISIBLE, tab(activity, 0).getVisibility());
        // ensureCourseTabShown moves the selection from tab 3 to tab 1, the series tab; once tab 0
        // has been chosen by a click, the same call leaves tab 0 selected.
        activity.ensureCourseTabShown();
        assertTrue(tab(activity, 1).isSelected());
        tab(activity, 0).performClick();
        activity.ensureCourseTabShown();
        assertTrue(tab(activity, 0).isSelected());
    }

    @Test
    public void aGroupShowsOnlyItsCoursesAndBackPosts42() throws Exception {
        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        CourseActivity activity = open("session-u1", host -> CourseActivity.launchWithGroup(host, group, false));
        // A screen opened for one group shows only the school course management tab.
        assertEquals(List.of("学校课程管理"), tabs(activity));

        List<Object> posted = new ArrayList<>();
        AppConfig.global.notifier.subscribe(42, (id, message) -> posted.add(message));
        activity.findViewById(R.id.header_back).performClick();
        // Back posts event 42 with true, which the subscriber records before the screen finishes.
        assertEquals(List.of(true), posted);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStudentGetsHisTimetableAndCoursesWithoutTheStrip() throws Exception {
        CourseActivity activity = open("session-u2", host -> CourseActivity.launchFrom(host, 0));
        // Student session u2 gets no management tab.
        assertEquals(List.of("button_kcb", "上课记录", "button_khdp", "button_stu_course_lesson", "我的课程"), tabs(activity));
        // The live time view is not in the student's layout at all, so findViewById returns null.
        assertEquals(null, activity.findViewById(R.id.surplus_live_time_long_tv));
    }

    @Test
    public void aTimetableWithoutTheManageTabIsSelectedWhereItStands() throws Exception {
        // Session u4 gets a tab list whose first entry is the timetable; clicking it must leave it
        // selected where it stands.
        CourseActivity mine = open("session-u4", host -> CourseActivity.launchFrom(host, 0));
        tab(mine, 0).performClick();
        assertTrue(tab(mine, 0).isSelected());
    }
}
