/*
 * Tests the task statistics screen as the main activity's panel reaches it. A test server is
 * started for a session token and the main activity is built. The panel's report action then
 * records a started intent, and that same intent builds the statistics screen. One test checks the
 * listed recovery rates and where a row click and the member-completion area lead; the other
 * checks the no-data header for an empty answer. The server is stopped after each test.
 */
package com.quanevan.tyty.qpinst.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.activity.main.ExamineHomeworkActivity;
import com.quanevan.tyty.qpinst.activity.main.MainActivity;
import com.quanevan.tyty.qpinst.ui.group.rank.RankActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TaskStatisticsActivityTest {

    /** Opened as the main panel opens it. */
    private TaskStatisticsActivity open(String token) throws Exception {
        // Builds the statistics screen from the intent the main activity recorded, not from a
        // fresh one, so whatever extras the panel puts in reach the screen under test.
        TestApp.startServer(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestApp.launchMain()).setup().get();
        main.getPanelSubview().openReport();
        return Robolectric.buildActivity(TaskStatisticsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void layout(View view) {
        // Measures and lays out the view tree at a fixed 720 by 1280 pixels, so the list attaches
        // child views before they are read by position with getChildAt.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void theRecoveryRatesComeFromTheServerAndARowOpensTheRanking() throws Exception {
        TaskStatisticsActivity activity = open("session-u1");
        RecyclerView list = activity.findViewById(R.id.recy);
        // Three adapter items here are one header container, which holds two header views,
        // followed by two group rows.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        layout(activity.getWindow().getDecorView());

        ViewGroup headers = (ViewGroup) list.getChildAt(0);
        assertEquals(2, headers.getChildCount());
        assertEquals("3/8", text(headers, R.id.tv_recovery_total));
        // Class 1 shows 3 of 6 submitted as 50%. The totals header reads 3/8, so if the total sums
        // the groups, the second row holds 0 of 2 and shows 0%.
        assertEquals(Arrays.asList("Class 1", "3/6", "50%"), Arrays.asList(text(list.getChildAt(1), R.id.tv_group_name),
                text(list.getChildAt(1), R.id.tv_submit_count), text(list.getChildAt(1), R.id.tv_rate)));
        assertEquals("0%", text(list.getChildAt(2), R.id.tv_rate));

        list.getChildAt(2).performClick();
        Intent rank = shadowOf(activity).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("g2", ((SGroupInfo) rank.getSerializableExtra("kGroupInfo")).id);
        activity.findViewById(R.id.layout_member_completion).performClick();
        assertEquals(ExamineHomeworkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyAnswerShowsTheNoDataHeader() throws Exception {
        TaskStatisticsActivity activity = open("session-u2");
        RecyclerView list = activity.findViewById(R.id.recy);
        // An empty answer leaves a single adapter item, the header layout. The test waits until
        // that layout has three children before it reads the no-data message from the first list
        // child.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 1 && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout().getChildCount() == 3);
        layout(activity.getWindow().getDecorView());

        assertEquals("nodata_message_header_no_data_yet", text(list.getChildAt(0), R.id.no_data_message));
    }
}
