/*
 * Drives a TextStopwatch bound to a TextView through start, pause, start again and stop, and reads
 * the text it writes on each tick. The stopwatch keeps the time counted so far across a pause, and
 * both pause and stop freeze the text at its last value.
 */
package com.quanevan.tyty.inst.ui.common;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.quanevan.tyty.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextStopwatchTest {

    /**
     * Waits for real time to pass while waitUntil keeps running pending work, so any tick still
     * scheduled would get the chance to change the text.
     */
    private static void sleepAndIdle(long ms) {
        long end = System.currentTimeMillis() + ms;
        TestApp.waitUntil(() -> System.currentTimeMillis() >= end);
    }

    @Test
    public void startPauseAndStopDriveTheText() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        TextStopwatch stopwatch = new TextStopwatch(view, "hms");

        stopwatch.start();
        TestApp.waitUntil(() -> view.getText().toString().equals("00:01"));

        stopwatch.pause();
        // A second and a half is long enough for a running stopwatch to reach "00:02", so an
        // unchanged "00:01" shows the pause took effect.
        sleepAndIdle(1500);
        assertEquals("00:01", view.getText().toString());

        // resumes from the time counted before the pause
        stopwatch.start();
        TestApp.waitUntil(() -> view.getText().toString().equals("00:02"));

        stopwatch.stop();
        // After stop the text keeps its last value instead of resetting or going on.
        sleepAndIdle(1500);
        assertEquals("00:02", view.getText().toString());
    }
}
