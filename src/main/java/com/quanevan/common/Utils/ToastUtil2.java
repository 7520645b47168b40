/*
 * Wraps Toast: makeText returns a toast that is not yet shown, and both show methods display a
 * short toast, the resource one after looking up its string.
 */
package com.quanevan.common.Utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil2 {

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static void show(Context context, String text) {
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int textRes) {
        show(context, context.getString(textRes));
    }
}
