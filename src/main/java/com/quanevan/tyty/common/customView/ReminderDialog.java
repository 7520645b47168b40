/*
 * A reminder dialog on ActivityDialog whose setters only store values. onCreate binds the views,
 * fills in the message, the check box visibility and the confirm text from those fields, and wires
 * the buttons. The message, confirm text and check box visibility are read only in onCreate. The
 * two listeners and autoDismiss are read when the user acts, so they can be changed at any time.
 */
package com.quanevan.tyty.common.customView;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.ui.ViewBinder;

/**
 * A reminder before an action, with an optional "don't show again" box; confirm goes on with the
 * action.
 */
public class ReminderDialog extends ActivityDialog {
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Both are null until set; a null confirmText leaves the layout's own button text in place.
     */
    private String message, confirmText;
    private boolean showCheckBox;
    private boolean autoDismiss = true;
    private CompoundButton.OnCheckedChangeListener checkedListener;
    private OnConfirmListener confirmListener;

    public ReminderDialog(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewBinder.bind(this);
        ((TextView) findView(R.id.reminder_message)).setText(message);
        CheckBox checkBox = (CheckBox) findView(R.id.reminder_check);
        checkBox.setVisibility(showCheckBox ? CheckBox.VISIBLE : CheckBox.GONE);
        // The box always gets this forwarding listener, so a checked listener set after creation
        // still hears changes.
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checkedListener != null) {
                checkedListener.onCheckedChanged(button, checked);
            }
        });
        if (confirmText != null) {
            confirmButton.setText(confirmText);
        }
        cancelButton.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(v -> {
            // With autoDismiss off, the dialog stays open after confirm, and the listener or the
            // cancel button has to close it.
            if (autoDismiss) {
                dismiss();
            }
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reminder;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    /** Whether confirm also closes the dialog. */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkedListener = listener;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }
}
