/*
 * Gives each start a new request code, stores the callback under it, and when onActivityResult
 * comes removes and calls the callback for that code. Codes with no stored callback are ignored.
 * BaseActivity forwards its results here.
 */
package com.quanevan.common.UI.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

/**
 * Starts a screen for a result and hands the result to the callback given with it.
 */
public class ActivityLauncher {
    public interface Callback {
        void onActivityForResult(int resultCode, Intent data);
    }

    private final Activity activity;
    private final SparseArray<Callback> callbacks = new SparseArray<>();
    /**
     * Counts up by one per start, beginning at 0x100.
     */
    private int nextRequestCode = 0x100;

    ActivityLauncher(Activity activity) {
        this.activity = activity;
    }

    public void start(Intent intent, Callback callback) {
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        activity.startActivityForResult(intent, requestCode);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        // Removed before the call, so a callback runs at most once per start.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityForResult(resultCode, data);
        }
    }
}
