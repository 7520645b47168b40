package com.quanevan.service.utils;

import android.util.Log;

public class LSLogUtils {
    private static final String TAG = "LS";

    /** Logs that the user reached a point of the app, such as a screen. */
    public static void point(String name) {
        Log.i(TAG, "point " + name);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void dAli(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void dTag(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
