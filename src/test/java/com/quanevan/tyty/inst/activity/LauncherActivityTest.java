/*
 * Runs LauncherActivity against the stub server with different session tokens and checks where it
 * goes. After signing in it starts the campus switch for a result. Once a subject was chosen, or
 * when the switch returns OK, it goes straight to the main screen. For an unknown session it shows
 * a toast and starts nothing. tearDown stops the server after each test.
 */
package com.quanevan.tyty.inst.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.service.user.model.AuthResponse;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.IntentHelper;
import com.quanevan.tyty.qpinst.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void signsInAndOpensTheCampusSwitch() throws Exception {
        TestApp.startServer("session-u1");
        Intent intent = TestApp.launch();

        assertEquals(SwitchCampusActivity.class.getName(), intent.getComponent().getClassName());
        // The auth response handed to the switch carries the same token the launcher signed in
        // with.
        assertEquals("session-u1", IntentHelper.getExtra(intent, AuthResponse.class).token);
        assertEquals("East English", AppConfig.account.inst.title);
    }

    @Test
    public void opensTheMainScreenOnceASubjectWasChosen() throws Exception {
        TestApp.startServer("session-u2");
        // launchMain saves enterMainSuccess first, which makes the launcher skip the switch; u2 is
        // the user signed in by session-u2.
        Intent intent = TestApp.launchMain();

        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u2", AppConfig.account.user.userId);
    }

    @Test
    public void opensTheMainScreenWhenTheCampusSwitchReturnsOkAndStraightAwayOnTheNextStart() throws Exception {
        TestApp.startServer("session-u1");
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        TestApp.waitUntil(() -> shadowOf(launcher.get()).peekNextStartedActivityForResult() != null);
        Intent campusSwitch = shadowOf(launcher.get()).getNextStartedActivityForResult().intent;

        // The OK result is delivered by hand; the launcher then starts the main screen, finishes
        // and saves enterMainSuccess.
        shadowOf(launcher.get()).receiveResult(campusSwitch, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());
        assertTrue(AppConfig.settings.getBooleanValueByKey("enterMainSuccess"));

        // Clearing the old launcher's intents keeps it from interfering, and the second launcher's
        // own start shows that the saved flag alone sends it to the main screen.
        shadowOf(launcher.get()).clearNextStartedActivities();
        ActivityController<LauncherActivity> next = Robolectric.buildActivity(LauncherActivity.class).setup();
        TestApp.waitUntil(() -> shadowOf(next.get()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(next.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownSessionIsRefused() throws Exception {
        TestApp.startServer("session-unknown");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        // The refusal shows up only as a toast, so the test waits for the toast before checking
        // that nothing was started.
        TestApp.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("not signed in", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
