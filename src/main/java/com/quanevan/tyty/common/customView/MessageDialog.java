/*
 * Wraps the dialog_message layout in a Dialog whose views are looked up once in the constructor.
 * Chainable setters fill those views before show, and the title, tip and cancel setters also make
 * their view VISIBLE. showConfirm and TipDialog assemble the common forms. The positive button's
 * listener runs only after the dialog is dismissed.
 */
package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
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
    private final TextView tipView;
    private final Button positiveButton;
    private final Button cancelButton;

    public MessageDialog(Activity activity) {
        super(activity);
        // The ids below are found only once this layout is the content view, so the lookups must
        // come after this line.
        setContentView(R.layout.dialog_message);
        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        tipView = findViewById(R.id.dialog_tip);
        positiveButton = findViewById(R.id.dialog_positive);
        cancelButton = findViewById(R.id.dialog_cancel);
    }

    /**
     * Returns this so calls chain, as every setter here does except setCancelButton.
     */
    public MessageDialog setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public MessageDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public MessageDialog setMessageTextSize(int dimenRes) {
        // dimenRes is a dimension resource id, not a size. getDimension already turns it into
        // pixels, so the size is applied in PX units and is not scaled a second time.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(dimenRes));
        return this;
    }

    public MessageDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    /** A smaller line below the message. */
    public MessageDialog setTipText(String tip) {
        tipView.setText(tip);
        tipView.setVisibility(View.VISIBLE);
        return this;
    }

    /** A dialog with a title, a message, a cancel button and a confirm button. */
    public static void showConfirm(Activity activity, String title, String message, String cancel, String confirm, OnButtonClickListener listener) {
        // Returns nothing, so the caller reacts only through listener and cannot dismiss this
        // dialog itself.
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

    public MessageDialog setPositiveButton(String text, OnButtonClickListener listener) {
        positiveButton.setText(text);
        // Dismisses first and then calls the listener, so anything the listener opens comes after
        // this dialog is gone; with a null listener the button only closes the dialog.
        positiveButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }
}
