/*
 * Tests for TracePlanDialog, which lists trace plans and hands a choice back through a callback.
 * The dialog is shown over a bare BaseActivity with two plans and laid out at 800 by 600 so its
 * rows exist. The callback sets reported and plan, which show whether an existing plan or a new
 * one (null) was chosen.
 */
package com.quanevan.tyty.inst.ui.user.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SIntendTraceList;
import com.quanevan.tyty.inst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TracePlanDialogTest {
    private boolean reported;
    private SIntendTraceList.SIntendTrace plan;

    /**
     * Fills only the four fields the rows display; all other fields keep their defaults.
     */
    private static SIntendTraceList.SIntendTrace trace(String status, String tracer, String time, String note) {
        SIntendTraceList.SIntendTrace trace = new SIntendTraceList.SIntendTrace();
        trace.traceStatusDesc = status;
        trace.tracerNickname = tracer;
        trace.planTime = time;
        trace.content = note;
        return trace;
    }

    /**
     * Two plans; the tests read the second row, so its values are the ones compared.
     */
    private final List<SIntendTraceList.SIntendTrace> traces = Arrays.asList(trace("Planned", "Li Ming", "2026-01-05 10:00", "Call back"), trace("Done", "Wang Fang", "2026-01-02 09:00", "Trial lesson"));

    private TracePlanDialog show() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TracePlanDialog dialog = new TracePlanDialog(activity, traces, trace -> {
            reported = true;
            plan = trace;
        });
        dialog.show();
        // An explicit measure and layout makes the RecyclerView create its rows; without it
        // getChildAt would return null.
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 800, 600);
        return dialog;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePlansAndARowsButtonReportsItsPlan() {
        TracePlanDialog dialog = show();
        // The hint shows the plan count, 2 here, after its label.
        assertEquals("description_trace_plan_notice 2", text(dialog.getWindow().getDecorView(), R.id.tv_hint));
        View row = ((RecyclerView) dialog.findViewById(R.id.plan_list)).getChildAt(1);
        // Each field, apart from the status, is its label directly followed by the value, with no
        // separator in between.
        assertEquals(Arrays.asList("Done", "description_gjr_subWang Fang", "description_jhsj_sub2026-01-02 09:00", "description_b_zhu_subTrial lesson"),
                Arrays.asList(text(row, R.id.tv_status), text(row, R.id.tv_tracer), text(row, R.id.tv_time), text(row, R.id.tv_content)));
        // A row's tv_trace button hands back that row's own plan object, as assertSame checks, and
        // closes the dialog.
        row.findViewById(R.id.tv_trace).performClick();
        assertSame(traces.get(1), plan);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theAddButtonReportsANewPlan() {
        TracePlanDialog dialog = show();
        // The add icon calls back with null to ask for a new plan, then closes the dialog.
        dialog.findViewById(R.id.dialog_icon).performClick();
        assertTrue(reported);
        assertNull(plan);
        assertFalse(dialog.isShowing());
    }
}
