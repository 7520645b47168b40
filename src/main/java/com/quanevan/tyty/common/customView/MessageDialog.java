package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quanevan.tyty.common.R;

/**
 * A message, with an optional title, a cancel button and a button that closes the dialog and then
 * calls its listener.
 */
public class MessageDialog extends Dialog {
    public interface OnButtonClickListener {
        void onClick(View btn);
    }

    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button cancelButton;

    public MessageDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_message);
        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        positiveButton = findViewById(R.id.dialog_positive);
        cancelButton = findViewById(R.id.dialog_cancel);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    /** A dialog with a title, a message, a cancel button and a confirm button. */
    public static void showConfirm(Activity activity, String title, String message, String cancel, String confirm, OnButtonClickListener listener) {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setTitleText(title);
        dialog.setMessage(message);
        dialog.setCancelButton(cancel);
        dialog.setPositiveButton(confirm, listener);
        dialog.show();
    }

    /** A button that only closes the dialog. */
    public void setCancelButton(String text) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(v -> dismiss());
    }

    public void setPositiveButton(String text, OnButtonClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
