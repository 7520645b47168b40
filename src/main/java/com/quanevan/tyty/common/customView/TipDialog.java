/*
 * Builds and shows a MessageDialog, setting only its message and positive button, and returns it
 * so the caller can dismiss or change it later.
 */
package com.quanevan.tyty.common.customView;

import android.app.Activity;

public class TipDialog {

    public static MessageDialog show(Activity activity, String message, String buttonText, MessageDialog.OnButtonClickListener listener) {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessage(message);
        dialog.setPositiveButton(buttonText, listener);
        dialog.show();
        return dialog;
    }
}
