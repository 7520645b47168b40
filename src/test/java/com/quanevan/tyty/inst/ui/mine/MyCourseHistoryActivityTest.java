/*
 * Robolectric tests of MyCourseHistoryActivity's two-tab header, run against a test server signed
 * in as u1. open launches the activity with a user id and an optional type extra. Each test then
 * reads tab texts and selection from the TopMenuBar that getTabMenu returns. page returns the
 * first child of the base content container, so a tab switch can be detected as a different page
 * view. tearDown stops the server after each test, so the next open starts fresh.
 */
package com.quanevan.tyty.inst.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.header.TopMenuBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCourseHistoryActivityTest {

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /**
     * A null type lets the first test check the default tab. A type of 1 makes the second tab
     * start selected, as anotherUsersHistoryOpensFirstWhenAsked expects.
     */
    private MyCourseHistoryActivity open(String userId, Integer type) throws Exception {
        TestApp.startServer("session-u1");
        TestApp.launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCourseHistoryActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        // setup() takes the activity through create, start and resume, so its header and first
        // page exist before any assertion reads them.
        return Robolectric.buildActivity(MyCourseHistoryActivity.class, intent).setup().get();
    }

    private static View page(MyCourseHistoryActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.view_base_content)).getChildAt(0);
    }

    @Test
    public void headerTabsSwitchTheCoursesAndTheHistory() throws Exception {
        MyCourseHistoryActivity activity = open("u1", null);
        TopMenuBar menu = activity.getTabMenu();
        assertEquals("我的课程", ((TextView) menu.getTab(0)).getText().toString());
        assertEquals("button_gkjl", ((TextView) menu.getTab(1)).getText().toString());
        assertTrue(menu.getTab(0).isSelected());
        // Kept for an identity comparison after the click, since switching tabs must replace the
        // content page view.
        View courses = page(activity);

        menu.getTab(1).performClick();
        assertTrue(menu.getTab(1).isSelected());
        assertFalse(menu.getTab(0).isSelected());
        assertNotSame(courses, page(activity));
    }

    @Test
    public void anotherUsersHistoryOpensFirstWhenAsked() throws Exception {
        // With another user's id the first tab reads button_xykc instead of 我的课程, and type 1 makes
        // tab 1, the history tab, the selected one at start.
        MyCourseHistoryActivity activity = open("u9", 1);
        assertEquals("button_xykc", ((TextView) activity.getTabMenu().getTab(0)).getText().toString());
        assertTrue(activity.getTabMenu().getTab(1).isSelected());
    }

    @Test
    public void theFooterAddsAnAddButton() throws Exception {
        MyCourseHistoryActivity activity = open("u1", 0);
        View add = activity.getFooterView();
        // The add button must be the container's only child, so the footer adds exactly one view.
        ViewGroup footer = activity.findViewById(R.id.header_bar_base_btn_container);
        assertEquals(1, footer.getChildCount());
        assertEquals(add, footer.getChildAt(0));
    }

    @Test
    public void tabsOfANewMenuBindFromItsFirstTab() throws Exception {
        MyCourseHistoryActivity activity = open("u1", 0);
        // Resets the titles to a single one and adds one subview, then checks that clicking tab 0
        // of the rebuilt menu selects it.
        activity.setTabTitles("button_gkjl");
        activity.addTab(new CourseHistorySubview(activity, "u1"));
        activity.getTabMenu().getTab(0).performClick();
        assertTrue(activity.getTabMenu().getTab(0).isSelected());
    }
}
