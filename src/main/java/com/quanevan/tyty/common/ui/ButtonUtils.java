/*
 * Enables or disables a view and dims it to 40% opacity while it is disabled.
 */
package com.quanevan.tyty.common.ui;

import android.view.View;

public class ButtonUtils {

    /** A disabled button is dimmed. */
    public static void setEnabled(View button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.4f);
    }
}
