/*
 * Holds the activity it was built with in a public final field.
 */
package com.quanevan.common.UI.activity;

import android.app.Activity;

public class ActivityHelper {
    public final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
