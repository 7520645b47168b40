/*
 * A MessageDialog that its constructor fills with a title chosen by isParent, the message and a
 * cancel button. setOnConfirmListener sets the positive button's text and action, and
 * MessageDialog dismisses the dialog before onConfirm runs.
 */
package com.quanevan.tyty.common.customView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.R;

import solid.ren.skinlibrary.b.h;

/**
 * A reminder with the parents' or the teachers' title; confirming calls the listener.
 */
public class RemindDialog extends MessageDialog {
    public interface OnConfirmListener {
        void onConfirm();
    }

    public RemindDialog(BaseActivity activity, String message, boolean isParent) {
        super(activity);
        activity.registerDialog(this);
        setTitleText(h.c(isParent ? R.string.title_remind_parent : R.string.title_remind_teacher));
        setMessage(message);
        setCancelButton(h.c(R.string.button_q_xiao));
    }

    public RemindDialog setOnConfirmListener(OnConfirmListener listener) {
        setPositiveButton(h.c(R.string.button_q_ding), v -> listener.onConfirm());
        return this;
    }
}
