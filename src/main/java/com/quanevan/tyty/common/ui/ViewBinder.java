/*
 * Looks up the dialog's cancel and confirm views by fixed ids and hands them to the dialog's own
 * button binding.
 */
package com.quanevan.tyty.common.ui;

import android.view.View;

import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.customView.ActivityDialog;

/**
 * Binds a dialog's cancel and confirm buttons.
 */
public class ViewBinder {

    public static void bind(ActivityDialog dialog) {
        dialog.bindButtons(dialog.findView(R.id.dialog_cancel), dialog.findView(R.id.dialog_confirm));
    }
}
