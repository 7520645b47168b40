package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quanevan.tyty.common.R;

/** Asks for a text; OK hands it to the callback and closes the dialog. */
public class InputDialog extends Dialog {
    public interface InputCallback {
        void OnAcceptClick(String text);
    }

    public final EditText inputView;

    public InputDialog(Activity activity, String title, String hint, InputCallback callback) {
        super(activity);
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        inputView = findViewById(R.id.dialog_input);
        inputView.setHint(hint);
        Button okButton = findViewById(R.id.dialog_positive);
        okButton.setOnClickListener(v -> {
            dismiss();
            callback.OnAcceptClick(inputView.getText().toString());
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
    }
}
