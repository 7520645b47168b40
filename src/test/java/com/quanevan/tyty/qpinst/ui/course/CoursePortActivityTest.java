/*
 * Robolectric tests of the course portal reached through CourseActivity.launchFrom with index 0.
 * They use the shared CourseActivityTest.open helper to start a session and build the screen. The
 * first test checks the header strip, the single tab, the one timetable subview and each of the
 * five header-menu entries. That includes the live-time entry, which shows a dialog from a server
 * reply and a toast once the server is stopped. The second test checks the shorter menu for
 * session u2 and the event posted on back.
 */
package com.quanevan.tyty.qpinst.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.CourseActivity;
import com.quanevan.tyty.inst.ui.course.CourseActivityTest;
import com.quanevan.tyty.qpinst.ui.course.remark.RemarkListActivity;
import com.quanevan.tyty.qpinst.ui.course.stucourse.StuCourseLessonActivity;
import com.quanevan.tyty.qpinst.ui.course.timetable.AdminTimetableSubviewQP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoursePortActivityTest {

    @After
    public void tearDown() {
        // Stops the server after each test; the first test has already stopped it by the time this
        // runs.
        TestApp.stopServer();
    }

    /**
     * Clicks the first view in the header's right container and returns the content of the newest
     * popup window. A click on an entry leaves the menu, so callers reopen it before each entry.
     */
    private static ViewGroup openMenu(CoursePortActivity activity) {
        ((ViewGroup) activity.findViewById(R.id.header_right)).getChildAt(0).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return (ViewGroup) menu.getContentView();
    }

    @Test
    public void thePortalHasItsStripTabTimetableAndMenu() throws Exception {
        CoursePortActivity activity = CourseActivityTest.open("session-u1", host -> CourseActivity.launchFrom(host, 0));

        assertEquals("title_cloud_classroom", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
        assertEquals("直播收费说明", ((TextView) activity.findViewById(R.id.charege_note_btn)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.course_wh).getVisibility());
        assertEquals(List.of("学校课程管理"), CourseActivityTest.tabs(activity));
        ViewGroup content = activity.findViewById(R.id.subview_container);
        assertEquals(1, content.getChildCount());

        ViewGroup menu = openMenu(activity);
        // TestApp.texts(menu, 0) gives the entry labels in order. The order matters because the
        // next checks click entries by index.
        assertEquals(List.of("上课记录", "我的课程", "button_khdp", "button_stu_course_lesson", "message_live_time"), TestApp.texts(menu, 0));
        // Only the first four entries start activities. The fifth shows a dialog after a server
        // reply and is checked on its own.
        Class<?>[] opened = {InstCourseProgressActivity.class, TeacherCourseActivity.class, RemarkListActivity.class, StuCourseLessonActivity.class};
        for (int i = 0; i < opened.length; i++) {
            openMenu(activity).getChildAt(i).performClick();
            assertEquals(opened[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        Dialog before = ShadowDialog.getLatestDialog();
        openMenu(activity).getChildAt(4).performClick();
        // The live-time dialog arrives after the server answers, so the wait compares against
        // whatever dialog was latest before the click.
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("title_live_time", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("直播收费说明2小时15分钟", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());

        // Stopping the server mid-test makes the same request fail. The failure must show as the
        // toast below instead of the dialog.
        TestApp.stopServer();
        openMenu(activity).getChildAt(4).performClick();
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("message_tst_get_live_time_long", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStudentSeesHisTimetableAndBackPosts42() throws Exception {
        CoursePortActivity activity = CourseActivityTest.open("session-u2", host -> CourseActivity.launchFrom(host, 0));
        assertEquals(List.of("学校课程管理"), CourseActivityTest.tabs(activity));
        // For session u2 the menu lacks the live-time entry, leaving four labels.
        assertEquals(List.of("上课记录", "我的课程", "button_khdp", "button_stu_course_lesson"), TestApp.texts(openMenu(activity), 0));

        List<Object> posted = new ArrayList<>();
        // The listener records each message posted under event 42. Back must post exactly one,
        // with the value true.
        AppConfig.global.notifier.subscribe(42, (id, message) -> posted.add(message));
        activity.findViewById(R.id.header_back).performClick();
        assertEquals(List.of(true), posted);
    }
}
