package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quanevan.tyty.common.R;

/**
 * A message with a button that closes the dialog and then calls its listener.
 */
public class MessageDialog extends Dialog {
    public interface OnButtonClickListener {
        void onClick(View btn);
    }

    private final TextView messageView;
    private final Button positiveButton;

    public MessageDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_message);
        messageView = findViewById(R.id.dialog_message);
        positiveButton = findViewById(R.id.dialog_positive);
    }

    public void setMessage(String message) {
        messageView.setText(message);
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
