/*
 * Hides the soft keyboard of the window that holds a given view.
 */
package com.quanevan.tyty.inst.Utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void hide(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Zero passes no extra hide flags.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
