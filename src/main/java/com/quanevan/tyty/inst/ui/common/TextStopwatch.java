package com.quanevan.tyty.inst.ui.common;

import android.widget.TextView;

import com.quanevan.tyty.common.app.AppConfig;

import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TextStopwatch {

    private TextView timeView;
    private String timeFormat = "hms";
    private Date startTime;
    private boolean running = true;

    private ScheduledExecutorService executor;

    private long accumulatedMs;
    private long alignDelay;

    public TextStopwatch(TextView timeView, String timeFormat) {

        this.timeView = timeView;
        this.timeFormat = timeFormat;
    }

    public void start() {
        executor = Executors.newSingleThreadScheduledExecutor();
        running = true;

        // The first start, and a start after stop, reset the total. After a pause startTime stays
        // set, so a later start resumes from accumulatedMs.
        if (startTime == null) {
            accumulatedMs = 0;
            alignDelay = 1000;
        }

        startTime = new Date();
        // Each tick is posted to the main handler because the TextView may only be changed on the
        // UI thread.
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // update the text on the main thread
                AppConfig.app.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateText();
                    }
                });
            }
        }, alignDelay, 1000, TimeUnit.MILLISECONDS);
    }

    private void updateText() {
        Date now = new Date();
        // An elapsed time of 3,725,000 ms gives h=1, m=2, s=5, shown as "01:02:05". Hours and
        // minutes wrap after 24 hours.
        long elapsedMs = accumulatedMs + now.getTime() - startTime.getTime();

        // milliseconds within the current day
        long ms = elapsedMs % 86400000L;
        long h = ms / 3600000L;
        long m = ms % 3600000L / 60000L;
        long s = elapsedMs / 1000 % 60;
        // The format given to the constructor is overwritten on every tick, so hours appear only
        // after one hour has passed.
        if (h > 0) {
            timeFormat = "hms";
        } else {
            timeFormat = "ms";
        }

        if (timeFormat.equalsIgnoreCase("hms")) {
            timeView.setText(String.format("%02d:%02d:%02d", h, m, s));
        } else if (running) {
            timeView.setText(String.format("%02d:%02d", m, s));
        }
    }

    public void pause() {

        // Returns early when nothing is running, so a second pause cannot add the same interval
        // twice.
        if (executor == null || executor.isShutdown()) {
            return;
        }

        running = false;
        executor.shutdown();
        executor = null;

        Date now = new Date();
        long delta = now.getTime() - startTime.getTime();
        // If paused 2,300 ms after start, accumulatedMs grows by 2,300 and the next start waits
        // 700 ms before its first tick, at the next whole second of the total.
        alignDelay = 1000 - (accumulatedMs + delta) % 1000;
        accumulatedMs += delta;
    }

    public void stop()
    {
        // The next start counts from zero.
        startTime = null;
        if (executor == null || executor.isShutdown()) {
            return;
        }

        // Unlike pause, this does not add the elapsed time to accumulatedMs.
        running = false;
        executor.shutdown();
        executor = null;
    }
}
