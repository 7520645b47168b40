/*
 * A lazily created single instance holding the application context of the first context passed;
 * later calls return it and ignore their argument.
 */
package com.quanevan.common.Utils;

import android.content.Context;

public class UtilHelper {
    private static UtilHelper instance;
    public final Context context;

    private UtilHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UtilHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UtilHelper(context);
        }
        return instance;
    }
}
