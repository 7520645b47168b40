/*
 * Checks the help lesson screen opened through LessonListActivity.start for the course id "help":
 * its chapters load from the test server into one left button each with the first one selected,
 * and a failed chapter request ends in a toast.
 */
package com.quanevan.tyty.inst.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpLessonsActivityTest {

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /**
     * LessonListActivity.start takes the screen class to open, so this records the intent it sends
     * for HelpLessonsActivity and builds that screen from it.
     */
    private HelpLessonsActivity open(String courseId) throws Exception {
        TestApp.startServer("session-u1");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LessonListActivity.start(host, HelpLessonsActivity.class, courseId);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(HelpLessonsActivity.class, intent).setup().get();
    }

    private static ViewGroup buttons(HelpLessonsActivity activity) {
        return TestApp.leftButtons(activity);
    }

    @Test
    public void showsOneButtonPerChapterWithTheFirstSelected() throws Exception {
        HelpLessonsActivity activity = open("help");
        // Chapters arrive after setup, so the wait covers both the button column not existing yet
        // and the buttons still coming in.
        TestApp.waitUntil(() -> buttons(activity) != null && buttons(activity).getChildCount() == 3);

        assertEquals(List.of("Getting started", "Classes", "Courseware"), TestApp.texts(buttons(activity), R.id.tv_text));
        assertTrue(buttons(activity).getChildAt(0).isSelected());
        // Selecting the first chapter puts exactly one page into the content container.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.subview_container)).getChildCount());
    }

    @Test
    public void aFailedRequestSaysSo() throws Exception {
        HelpLessonsActivity activity = open("help");
        // Stopping the server makes the following loadChapters request fail.
        TestApp.stopServer();
        activity.loadChapters("help");
        // The failure shows up only as a toast, so the test waits for that toast text.
        TestApp.waitUntil(() -> "message_tst_hqnrzjlb".equals(ShadowToast.getTextOfLatestToast()));
    }
}
