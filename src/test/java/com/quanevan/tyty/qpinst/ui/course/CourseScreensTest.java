/*
 * Robolectric tests of several course screens: the charge-mode view, the lecture-books editor, the
 * progress and my-courses screens, and the room layout and colour picker. Each test starts the
 * server for session u1 through host(). It then either builds a view directly on that host or has
 * next() pop the host's started intent and build the target activity from it. listen() records
 * which ids are posted on AppConfig.global.notifier, and in what order, so tests can check the
 * events a screen sends when it is left.
 */
package com.quanevan.tyty.qpinst.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.order.model.ePeriodType;
import com.quanevan.service.social.model.course.eClassColorType;
import com.quanevan.service.social.model.course.eClassLayoutType;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.ChargeModeView;
import com.quanevan.tyty.inst.ui.course.ShowHelpPicActivity;
import com.quanevan.tyty.inst.ui.course.courselist.editLecturebook.EditLectureBooksActivity;
import com.quanevan.tyty.inst.ui.course.courselist.editLecturebook.LectureBooksConfig;
import com.quanevan.tyty.inst.ui.course.courselist.editLecturebook.ShowBooksParameter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    @After
    public void tearDown() {
        // Stops the server that host() started, after every test.
        TestApp.stopServer();
    }

    /**
     * Setup is fixed to session u1. The empty loop consumes every intent the launch started, so
     * next() later pops only the test's own launch.
     */
    private static BaseActivity host() throws Exception {
        TestApp.startServer("session-u1");
        TestApp.launch();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        while (shadowOf(host).getNextStartedActivity() != null) {
        }
        return host;
    }

    /**
     * Pops the host's next started intent and builds and sets up an activity of the given type
     * from it. The intent's target class is not checked here.
     */
    private static <T extends Activity> T next(Activity host, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Subscribes one recorder per id. Each recorder stores the event id, not the message, so the
     * list shows which events fired, in posting order.
     */
    private static List<Object> listen(int... ids) {
        List<Object> posted = new ArrayList<>();
        for (int id : ids) {
            AppConfig.global.notifier.subscribe(id, (i, message) -> posted.add(i));
        }
        return posted;
    }

    @Test
    public void aChargeModeShowsItsTitlesSwitchHelpAndAddRow() throws Exception {
        ChargeModeView view = new ChargeModeView(host());
        // For the month period, the header and the number column both take their month titles.
        view.setPeriodType(ePeriodType.month, false);
        assertEquals("description_collect_fees_by_month", ((TextView) view.findViewById(R.id.tv_header_title)).getText().toString());
        assertEquals("description_num_month", ((TextView) view.findViewById(R.id.tv_table_title_number)).getText().toString());
        View body = view.findViewById(R.id.ll_body_container);
        // The body starts hidden, and each switch click toggles it.
        assertEquals(View.GONE, body.getVisibility());
        view.getSwitchBtn().performClick();
        assertEquals(View.VISIBLE, body.getVisibility());
        view.getSwitchBtn().performClick();
        assertEquals(View.GONE, body.getVisibility());

        view.findViewById(R.id.iv_table_number_help).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("title_t_shi", ((TextView) tips.findViewById(R.id.dialog_title)).getText().toString());
        // The help dialog's message joins the tips text and the current column title with a space,
        // so it follows the period type.
        assertEquals("message_tips_for_charge_num description_num_month", ((TextView) tips.findViewById(R.id.dialog_message)).getText().toString());

        boolean[] added = {false};
        view.setAddItemOnClick(v -> added[0] = true);
        view.findViewById(R.id.ll_add_item).performClick();
        assertTrue(added[0]);
        // setAddClickable(false) must clear clickability on the add row view itself.
        view.setAddClickable(false);
        assertFalse(view.findViewById(R.id.ll_add_item).isClickable());
        view.setFooterText("add a price");
        assertEquals("add a price", ((TextView) view.findViewById(R.id.tv_footer)).getText().toString());
        view.setHeaderWidth(120);
        // setHeaderWidth(120) must end up as a width of 120 in the header title's LinearLayout
        // params.
        assertEquals(120, ((LinearLayout.LayoutParams) view.findViewById(R.id.tv_header_title).getLayoutParams()).width);
    }

    /**
     * Opens the editor for lecture l1 in group g1 with creation allowed; call decides whether the
     * call button shows. The activity is built from the intent that start() queued on the host.
     */
    private static EditLectureBooksActivity books(BaseActivity host, boolean call) {
        ShowBooksParameter parameter = new ShowBooksParameter();
        parameter.lectureIds = List.of("l1");
        parameter.groupId = "g1";
        LectureBooksConfig config = new LectureBooksConfig();
        config.showCallButton = call;
        config.canCreate = true;
        EditLectureBooksActivity.start(host, parameter, config);
        return next(host, EditLectureBooksActivity.class);
    }

    @Test
    public void lectureBooksShowTheirButtonsAndReportChangesOnBack() throws Exception {
        BaseActivity host = host();
        EditLectureBooksActivity activity = books(host, true);
        assertEquals("title_show_lecturebooks_skjc", text(activity, R.id.course_books_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.course_books_call_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.course_books_enjoy_btn).getVisibility());
        RecyclerView list = activity.findViewById(R.id.course_books_list);
        // The list fills from the server, so the test waits for a non-empty adapter and keeps the
        // count as a baseline.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        int count = list.getAdapter().getItemCount();

        List<Object> posted = listen(34, 49, 76);
        // Creating adds one row once the server answers. Leaving after that change must post 34,
        // 49 and 76 in that order, show the change toast and finish.
        activity.findViewById(R.id.ll_create).performClick();
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == count + 1);
        activity.findViewById(R.id.course_books_back_btn).performClick();
        assertEquals(List.of(34, 49, 76), posted);
        assertEquals("description_textbooks_have_been_changed_already", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // The recorders from listen() are still subscribed, so clearing the list reuses them for
        // the second editor.
        posted.clear();
        EditLectureBooksActivity unchanged = books(host, false);
        assertEquals(View.GONE, unchanged.findViewById(R.id.course_books_call_btn).getVisibility());
        RecyclerView stored = unchanged.findViewById(R.id.course_books_list);
        // The new editor loads the stored book too, so it waits for the baseline plus one. Leaving
        // without changes posts only 34 and 49.
        TestApp.waitUntil(() -> stored.getAdapter().getItemCount() == count + 1);
        unchanged.findViewById(R.id.course_books_back_btn).performClick();
        assertEquals(List.of(34, 49), posted);
    }

    @Test
    public void progressAndMyCoursesOpenTheirSubviewAndPost42OnBack() throws Exception {
        BaseActivity host = host();
        // Both screens must post 42 when left. One is left through the header back button and the
        // other through onBackPressed, giving two entries.
        List<Object> posted = listen(42);
        InstCourseProgressActivity.start(host);
        InstCourseProgressActivity progress = next(host, InstCourseProgressActivity.class);
        assertEquals("上课记录", text(progress, R.id.header_title));
        // Each screen must show exactly one subview in its container.
        assertEquals(1, ((ViewGroup) progress.findViewById(R.id.subview_container)).getChildCount());
        progress.findViewById(R.id.header_back).performClick();

        TeacherCourseActivity.start(host);
        TeacherCourseActivity courses = next(host, TeacherCourseActivity.class);
        assertEquals("我的课程", text(courses, R.id.header_title));
        assertEquals(1, ((ViewGroup) courses.findViewById(R.id.subview_container)).getChildCount());
        courses.onBackPressed();
        assertEquals(List.of(42, 42), posted);
    }

    @Test
    public void theRoomPickerOffersLayoutsWithHelpOrColoursAndBackCloses() throws Exception {
        BaseActivity host = host();
        // With only the layout-type extra, the picker lists layouts. The second picker gets the
        // colour-type extra instead and lists colours.
        Intent intent = new Intent(host, SelectRoomLayoutActivityPort.class).putExtra(SelectRoomLayoutActivityPort.classLayoutTypeKey, eClassLayoutType.rows);
        SelectRoomLayoutActivityPort layouts = Robolectric.buildActivity(SelectRoomLayoutActivityPort.class, intent).setup().get();
        assertEquals("description_select_classlayout_mode", text(layouts, R.id.header_title));
        ViewGroup right = layouts.findViewById(R.id.header_right);
        ((TextView) right.getChildAt(0)).performClick();
        // The first right-hand header text opens ShowHelpPicActivity with a "type" extra of 3 for
        // the layout mode.
        Intent help = shadowOf(layouts).getNextStartedActivity();
        assertEquals(ShowHelpPicActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(3, help.getIntExtra("type", 0));
        // The back key goes straight to onKeyDown and must finish the picker.
        layouts.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(layouts.isFinishing());

        intent = new Intent(host, SelectRoomLayoutActivityPort.class).putExtra(SelectRoomLayoutActivityPort.colorTypeKey, eClassColorType.green);
        SelectRoomLayoutActivityPort colours = Robolectric.buildActivity(SelectRoomLayoutActivityPort.class, intent).setup().get();
        assertEquals("description_select_classcolor_mode", text(colours, R.id.header_title));
        // Colour choices are children of the first content view. With green passed in, the child
        // at index 1 starts out selected.
        ViewGroup choices = (ViewGroup) colours.getContentContainer().getChildAt(0);
        assertTrue(choices.getChildAt(1).isSelected());
        // Clicking index 2 must set RESULT_OK at once, returning orange under the same colour key.
        choices.getChildAt(2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(colours).getResultCode());
        assertEquals(eClassColorType.orange, shadowOf(colours).getResultIntent().getSerializableExtra(SelectRoomLayoutActivityPort.colorTypeKey));
    }
}
