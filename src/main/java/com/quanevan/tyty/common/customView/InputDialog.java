package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.common.R;

import solid.ren.skinlibrary.b.h;

/** Asks for one line of text; the confirm button closes it and hands the text on. */
public class InputDialog extends Dialog {
    public interface InputCallback {
        void OnAcceptClick(String text);
    }

    public final EditText editText;
    public final Button confirmButton;
    protected final LinearLayout content;

    public InputDialog(Activity activity, String title, String hint, InputCallback callback) {
        super(activity);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        content.addView(titleView);
        editText = new EditText(activity);
        editText.setHint(hint);
        content.addView(editText);
        confirmButton = new Button(activity);
        confirmButton.setText(h.c(R.string.button_q_ding));
        confirmButton.setOnClickListener(v -> {
            dismiss();
            callback.OnAcceptClick(editText.getText().toString().trim());
        });
        content.addView(confirmButton);
        setContentView(content);
    }

    public InputDialog setText(String text) {
        editText.setText(text);
        return this;
    }
}
