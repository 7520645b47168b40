/*
 * Checks that TaskDescActivity, started through its static start helper with a Parameter, fills
 * its labelled text views from that parameter, and that it finishes itself when started with none.
 * Each test lets start fire from a plain BaseActivity host and captures the intent it sends, so
 * the activity under test gets exactly the extras start writes.
 */
package com.quanevan.tyty.inst.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskDescActivityTest {

    /**
     * Robolectric records started activities instead of launching them, so this builds a throwaway
     * host, lets start run from it and hands back the recorded intent for the test to build the
     * activity with.
     */
    private Intent startIntent(TaskDescActivity.Parameter parameter) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TaskDescActivity.start(host, parameter);
        return shadowOf(host).getNextStartedActivity();
    }

    private String text(TaskDescActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTask() {
        Intent intent = startIntent(new TaskDescActivity.Parameter("Read", "05-01", "05-07", "Ms Li", "04-30", "Chapter 3", "7"));
        TaskDescActivity activity = Robolectric.buildActivity(TaskDescActivity.class, intent).setup().get();

        // Each expected text is a label string followed directly by the parameter value, so a
        // wrong field order or a missing label shows up as a mismatch.
        assertEquals("description_rwmc_subRead", text(activity, R.id.task_name_tv));
        // Start and end dates from the parameter share one view, joined by " — ", e.g. "05-01" and
        // "05-07".
        assertEquals("description_qzrq_sub05-01 — 05-07", text(activity, R.id.task_start_and_end_time_tv));
        assertEquals("description_buzr_subMs Li", text(activity, R.id.task_assign_teacher_tv));
        assertEquals("description_bzrq_sub04-30", text(activity, R.id.task_assign_time_tv));
        // The day count "7" sits between two strings, a label before it and a unit after it.
        assertEquals("description_cxts_sub7description_tian", text(activity, R.id.task_assign_duration_tv));
        assertEquals("Chapter 3", text(activity, R.id.task_des_content_tv));
    }

    @Test
    public void closesWithoutAParameter() {
        Intent intent = startIntent(null);
        // A null parameter must make the activity finish during setup rather than show empty
        // fields.
        assertTrue(Robolectric.buildActivity(TaskDescActivity.class, intent).setup().get().isFinishing());
    }
}
