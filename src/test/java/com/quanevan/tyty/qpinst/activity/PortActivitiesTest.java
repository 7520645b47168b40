/*
 * Smoke-tests nine portrait screens under Robolectric. Each class is built, driven through setup
 * (create, start, resume) and checked not to be finishing. The class's simple name is the failure
 * message, so a failing screen is named in the report.
 */
package com.quanevan.tyty.qpinst.activity;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PortActivitiesTest {

    @Test
    public void theNinePortScreensOpen() {
        Class<?>[] screens = {INSTSelectSubjectsPortActivity.class, INSTUserRegistPortActivity.class,
                MyPracticeDetaillPortActivity.class, RegistWithRedcodePortActivity.class, RetrievePasswordPortActivity.class,
                SelectAccountPortActivity.class, SelectRoleBySuperManagerPortActivity.class, SelectSubjectPortActivity.class,
                UserLoginRegistPortActivity.class};
        for (Class<?> screen : screens) {
            // The array holds Class<?>, so the cast to an Activity subclass is unchecked and is
            // not verified at run time at this point.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
