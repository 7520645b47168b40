/*
 * Checks the personal screen MineActivity, whose left tabs depend on the session and on the intent
 * extras, and whose content container shows the subview of the selected tab. A class page opened
 * with isShare and a group id shows only the book tabs and sets result 162 on back, but only once
 * its book shelf has changed after the BOOKS_CHANGED event. Each test starts the server for its
 * token and signs in before building the screen.
 */
package com.quanevan.tyty.inst.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /**
     * The server must be running and signed in before the screen is built, since its tabs depend
     * on the session; the given extras are copied onto the screen's intent.
     */
    private MineActivity open(String token, Intent extras) throws Exception {
        TestApp.startServer(token);
        TestApp.launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class).putExtras(extras);
        return Robolectric.buildActivity(MineActivity.class, intent).setup().get();
    }

    private static List<String> tabs(Activity activity) {
        return TestApp.texts(TestApp.leftButtons(activity), R.id.tv_text);
    }

    private static View button(Activity activity, int index) {
        return TestApp.leftButtons(activity).getChildAt(index);
    }

    @Test
    public void aTeachersPageHasItsTabsAndShowsTheChosenOne() throws Exception {
        MineActivity activity = open("session-u1", new Intent());

        assertEquals(List.of("作品", "我的课程", "收藏内容", "自制教材", "阅读时间", "使用帮助"), tabs(activity));
        assertTrue(button(activity, 0).isSelected());
        ViewGroup content = activity.findViewById(R.id.subview_container);
        // The first tab is selected at start, and the container's first child is the works
        // subview's own view.
        assertSame(activity.worksSubview.getView(), content.getChildAt(0));

        // Clicking tab 2 swaps the book shelf subview's view into the container and moves the
        // selection to that button.
        button(activity, 2).performClick();
        assertSame(activity.myBooksSubview.getView(), content.getChildAt(0));
        assertTrue(button(activity, 2).isSelected());
    }

    @Test
    public void aStudentWithFriendsGetsScoresAndFriends() throws Exception {
        MineActivity activity = open("session-u2", new Intent().putExtra("hasFriend", true));
        // The hasFriend extra adds the friends tab, and a student also gets a scores tab.
        assertEquals(List.of("作品", "我的课程", "学习成绩", "我的朋友", "收藏内容", "阅读时间", "使用帮助"), tabs(activity));
    }

    @Test
    public void withoutSharingOnlyTheBookshelfShows() throws Exception {
        MineActivity activity = open("session-u3", new Intent());
        // Session u3 gets only the single bookshelf tab.
        assertEquals(List.of("button_yxznr"), tabs(activity));
    }

    @Test
    public void aClassPageSetsResult162OnlyAfterItsBooksChanged() throws Exception {
        Intent classPage = new Intent().putExtra("isShare", true).putExtra("groupId", "g1").putExtra("groupName", "Class 1");
        MineActivity unchanged = open("session-u1", classPage);
        // With isShare and a group, only the two book tabs are shown.
        assertEquals(List.of("收藏内容", "button_zznr"), tabs(unchanged));
        unchanged.onBackPressed();
        // Backing out before anything on the shelf changed leaves the result as cancelled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).getResultCode());

        MineActivity changed = open("session-u1", classPage);
        // Waiting for the first load to fill the shelf keeps it from refilling the adapter after
        // the clear below.
        TestApp.waitUntil(() -> changed.myBooksSubview.bookShelfAdapter.getCount() == 1);
        changed.myBooksSubview.bookShelfAdapter.clear();
        // BOOKS_CHANGED makes the shelf load again, so a count of 1 after the clear proves it was
        // reloaded.
        AppConfig.global.notifier.post(NotifyEvents.BOOKS_CHANGED, null);
        TestApp.waitUntil(() -> changed.myBooksSubview.bookShelfAdapter.getCount() == 1);
        assertEquals("Class Reader", changed.myBooksSubview.bookShelfAdapter.getItem(0));

        changed.onBackPressed();
        // After the change, back sets result 162 and finishes the screen.
        assertEquals(162, shadowOf(changed).getResultCode());
        assertTrue(changed.isFinishing());
    }
}
