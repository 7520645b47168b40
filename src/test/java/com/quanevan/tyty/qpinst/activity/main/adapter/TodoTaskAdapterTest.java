package com.quanevan.tyty.qpinst.activity.main.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.social.model.SShare;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.inst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TodoTaskAdapterTest {

    /**
     * Formats the day that many days from now with DateUtils.displayFormat, so expected strings
     * follow the run date; a negative count means a past day.
     */
    private static String day(int fromToday) {
        return DateUtils.displayFormat.format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(fromToday)));
    }

    /**
     * Builds a share with a title, a date range given in days from today, and a user whose
     * nickname appears as the teacher.
     */
    private static SShare task(String title, int start, int end) {
        SShare task = new SShare();
        task.title = title;
        task.startDate = day(start);
        task.endDate = day(end);
        task.user = new SUser();
        task.user.nickName = "Li Ming";
        return task;
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    @Test
    public void aCellShowsTheTaskAndTheDaysLeftOrNotStarted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Reading runs from two days ago to two days ahead, Essay from yesterday to twenty days
        // ahead, and Poem starts tomorrow, which covers a nearly due task, a distant one and one
        // not yet started.
        list.setAdapter(new TodoTaskAdapter(Arrays.asList(task("Reading", -2, 2), task("Essay", -1, 20), task("Poem", 1, 5))));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        View reading = list.getChildAt(0);
        assertEquals("Reading", text(reading, R.id.title));
        // The range text is the label followed by the start and end days joined with a spaced
        // dash.
        assertEquals("description_qzsj_sub" + day(-2) + " - " + day(2), text(reading, R.id.tv_start_end_date));
        assertEquals("Li Ming", text(reading, R.id.teacher_tv));
        // With the end two days away the cell shows 3 before the label and its tag is visible;
        // Essay, twenty days off, keeps its tag invisible rather than gone.
        assertEquals("3description_thdq", text(reading, R.id.timer_day));
        assertEquals(View.VISIBLE, reading.findViewById(R.id.tag).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.tag).getVisibility());
        // Poem, which starts tomorrow, shows the not-started text in place of a day count.
        assertEquals("description_wks", text(list.getChildAt(2), R.id.timer_day));
    }
}
