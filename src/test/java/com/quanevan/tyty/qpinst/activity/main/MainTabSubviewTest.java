/*
 * Tests the tab row of the main activity's second left-hand section. start clicks the second left
 * button and returns the first child of the tab scroll view. shown returns whatever the subview
 * container currently holds. The tests compare tab titles per session, a badge's visibility and
 * which subview a tab click shows.
 */
package com.quanevan.tyty.qpinst.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainTabSubviewTest {
    private MainActivity main;

    private ViewGroup start(String token) throws Exception {
        TestApp.startServer(token);
        main = Robolectric.buildActivity(MainActivity.class, TestApp.launchMain()).setup().get();
        TestApp.leftButtons(main).getChildAt(1).performClick();
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.scrollview_tab)).getChildAt(0);
    }

    private View shown() {
        return ((ViewGroup) main.findViewById(R.id.subview_icloud_container)).getChildAt(0);
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void aTeacherGetsTheSeriesAndRemarkTabs() throws Exception {
        ViewGroup tabs = start("session-u1");
        // The u1 list has two tabs that the u2 list lacks: title_series_courses and button_khdp.
        assertEquals(Arrays.asList("button_kcb", "title_series_courses", "排课管理", "上课记录", "button_khdp", "title_xykc", "我的课程"),
                TestApp.texts(tabs, R.id.tv_text));
    }

    @Test
    public void aNonTeacherGetsTheInstitutionsTimetableWithItsBadge() throws Exception {
        ViewGroup tabs = start("session-u2");
        assertEquals(Arrays.asList("button_kcb", "排课管理", "上课记录", "title_xykc", "我的课程"),
                TestApp.texts(tabs, R.id.tv_text));
        View badge = tabs.getChildAt(0).findViewById(R.id.tab_reddot_big);
        // A count of 2 makes the first tab's big dot visible; the count is set back to 0 after the
        // check.
        AppConfig.managers.badges.timetableBadge.setCount(2);
        assertEquals(View.VISIBLE, badge.getVisibility());
        AppConfig.managers.badges.timetableBadge.setCount(0);
    }

    @Test
    public void aTabShowsItsSubviewAndTheTimetableGoesBackToToday() throws Exception {
        ViewGroup tabs = start("session-u1");
        View timetable = shown();
        // Clicking tab 3 swaps the container's child and shows that tab's cursor. Tab 0 then
        // brings back the very same timetable view instance, which assertSame checks.
        tabs.getChildAt(3).findViewById(R.id.tv_text).performClick();
        assertNotSame(timetable, shown());
        assertEquals(View.VISIBLE, tabs.getChildAt(3).findViewById(R.id.tab_cursor).getVisibility());

        tabs.getChildAt(0).findViewById(R.id.tv_text).performClick();
        assertSame(timetable, shown());
    }
}
