package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quanevan.tyty.common.R;

/** Asks for one line of text; the confirm button closes it and hands the text on. */
public class InputDialog extends Dialog {
    public interface InputCallback {
        void OnAcceptClick(String text);
    }

    public final EditText editText;
    public final Button confirmButton;
    /** The title, the input and the buttons, one below the other. */
    protected final ViewGroup content;

    public InputDialog(Activity activity, String title, String hint, InputCallback callback) {
        super(activity);
        setContentView(R.layout.dialog_input);
        content = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        editText = findViewById(R.id.dialog_input);
        editText.setHint(hint);
        confirmButton = findViewById(R.id.dialog_positive);
        confirmButton.setOnClickListener(v -> {
            dismiss();
            callback.OnAcceptClick(editText.getText().toString().trim());
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
    }

    public InputDialog setText(String text) {
        editText.setText(text);
        return this;
    }
}
