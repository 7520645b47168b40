package com.quanevan.tyty.common.customView;

import android.app.Activity;

public class ConfirmDialog {

    /** A tip with one button, which closes it and calls the listener if there is one. */
    public static void showTips(Activity activity, String message, String title, String buttonText, MessageDialog.OnButtonClickListener listener) {
        MessageDialog dialog = new MessageDialog(activity);
        if (title != null && !title.isEmpty()) {
            dialog.setTitleText(title);
        }
        dialog.setMessage(message);
        dialog.setPositiveButton(buttonText, listener);
        dialog.show();
    }
}
