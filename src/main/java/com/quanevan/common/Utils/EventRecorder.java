/*
 * Keeps one counter per event id in a private preferences file named events; record() reads the
 * count and writes it back plus one.
 */
package com.quanevan.common.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts usage events by id, kept in the app's preferences.
 */
public class EventRecorder {
    private final SharedPreferences counts;

    private EventRecorder(Context context) {
        counts = context.getApplicationContext().getSharedPreferences("events", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new recorder over the same preferences file.
     */
    public static EventRecorder get(Context context) {
        return new EventRecorder(context);
    }

    public void record(String eventId) {
        // apply() saves in the background; an unknown id reads as 0, so its first record stores 1.
        counts.edit().putInt(eventId, count(eventId) + 1).apply();
    }

    public int count(String eventId) {
        return counts.getInt(eventId, 0);
    }
}
