package com.quanevan.tyty.common.ui;

import android.view.View;

public class ButtonUtils {

    /** A button that can't be clicked is shown faded. */
    public static void setButtonClickable(View button, boolean clickable) {
        button.setEnabled(clickable);
        button.setAlpha(clickable ? 1f : 0.5f);
    }
}
