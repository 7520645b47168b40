/*
 * Robolectric tests that bind one award order to the student and teacher record cells in each
 * order status, then read back texts and button states. row builds a cell's view through its
 * factory, checks that the cell is stored as the view's tag, and binds the order at position 0.
 * Every order shares the same title, request time and points, so only the status-dependent views
 * differ between rows. tearDown resets the global newStyle flag, which the student test turns on.
 */
package com.quanevan.tyty.inst.ui.prize.award.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SInstOrder;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.VerticalImageButton;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.cell.BaseListCell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AwardRecordCellTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own activity from
     * this initializer.
     */
    private final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    @After
    public void tearDown() {
        AppConfig.features.newStyle = false;
    }

    private static SInstOrder order(SInstOrder.eOrderStatus status, boolean withUser) {
        SInstOrder order = new SInstOrder();
        order.title = "Story book";
        // With this empty snapshot URL, the student test expects the user_head drawable in the
        // prize image view.
        order.snapshotUrl = "";
        // GregorianCalendar months are zero-based. The cells are expected to print the date and
        // the hour and minute on two lines.
        order.requestDate = new GregorianCalendar(2026, 0, 2, 9, 30).getTime();
        order.points = 30;
        order.orderStatus = status;
        // Without a user, the teacher cell is expected to show "-" for both awarder name and
        // account.
        if (withUser) {
            order.user = new SUser();
            order.user.nickName = "Xiao Hong";
            order.user.username = "s1@east";
        }
        return order;
    }

    /** A row as a list makes it: a cell from the factory, its view, the order bound to it. */
    private View row(BaseListCell cell, SInstOrder order) {
        View view = cell.createView(LayoutInflater.from(activity), new FrameLayout(activity));
        assertSame(cell, view.getTag());
        // Position and the last flag are fixed here; the tests vary only the order.
        cell.bindData(0, order, false);
        return view;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts of the button, the enabled state last. */
    private static List<String> button(View row, int id) {
        VerticalImageButton button = row.findViewById(id);
        // The enabled flag is turned into a string so a button's label and state fit in one list
        // of strings and compare in a single assertEquals.
        return Arrays.asList(((TextView) button.findViewById(R.id.tv_text)).getText().toString(), String.valueOf(button.isEnabled()));
    }

    @Test
    public void aStudentsRecordInEachStatus() {
        List<List<String>> rows = new ArrayList<>();
        // values() returns statuses in declaration order, and the expected rows below follow that
        // order.
        for (SInstOrder.eOrderStatus status : SInstOrder.eOrderStatus.values()) {
            View row = row(StudentAwardRecordCell.getCellFactory().createCell(), order(status, true));
            assertEquals(R.drawable.user_head, shadowOf(((ImageView) row.findViewById(R.id.student_award_prize_image)).getDrawable()).getCreatedFromResId());
            assertEquals(Arrays.asList("Story book", "2026-01-02\n09:30", "30"), Arrays.asList(text(row, R.id.student_award_prize_name), text(row, R.id.student_award_request_date), text(row, R.id.student_award_prize_point)));
            rows.add(Arrays.asList(text(row, R.id.student_award_state), button(row, R.id.student_award_cancel).get(1)));
        }
        // Of the three statuses, only the third enables the student cancel button.
        assertEquals(Arrays.asList(Arrays.asList("description_wwc", "false"), Arrays.asList("description_yth", "false"), Arrays.asList("description_ywc", "true")), rows);
        // With newStyle on, a created order's cancel button reads button_q_xiao and is enabled.
        AppConfig.features.newStyle = true;
        View row = row(StudentAwardRecordCell.getCellFactory().createCell(), order(SInstOrder.eOrderStatus.created, true));
        assertEquals(Arrays.asList("button_q_xiao", "true"), button(row, R.id.student_award_cancel));
    }

    @Test
    public void aTeachersRecordInEachStatus() {
        List<List<String>> rows = new ArrayList<>();
        for (SInstOrder.eOrderStatus status : SInstOrder.eOrderStatus.values()) {
            View row = row(TeacherAwardRecordCell.getCellFactory().createCell(), order(status, true));
            assertEquals(Arrays.asList("Story book", "2026-01-02\n09:30", "Xiao Hong", "s1@east"), Arrays.asList(text(row, R.id.teacher_award_prize_name),
                    text(row, R.id.teacher_award_request_date), text(row, R.id.teacher_award_prize_awarder_name), text(row, R.id.teacher_award_prize_awarder_account)));
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and
            // cannot take the state text inserted at index 0.
            List<String> state = new ArrayList<>(button(row, R.id.teacher_award_deliver));
            state.add(0, text(row, R.id.teacher_award_state));
            rows.add(state);
        }
        // The deliver button is enabled for the first and third statuses and disabled for the
        // second. Its label changes from button_c_zuo to button_f_xiang for the third.
        assertEquals(Arrays.asList(Arrays.asList("description_wwc", "button_c_zuo", "true"), Arrays.asList("description_yqx", "button_c_zuo", "false"),
                Arrays.asList("description_ywc", "button_f_xiang", "true")), rows);
        View row = row(TeacherAwardRecordCell.getCellFactory().createCell(), order(SInstOrder.eOrderStatus.done, false));
        assertEquals(Arrays.asList("-", "-"), Arrays.asList(text(row, R.id.teacher_award_prize_awarder_name), text(row, R.id.teacher_award_prize_awarder_account)));
    }
}
