/*
 * Builds a message dialog from a delete result: one line for each entry of studentMessageList,
 * with the nickname and the failure reason joined by a full-width colon.
 */
package com.quanevan.tyty.inst.ui.course.dialog;

import android.app.Activity;

import com.quanevan.service.user.model.DeleteStudentMessage;
import com.quanevan.tyty.common.customView.MessageDialog;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/** Lists the users that could not be removed, each with the reason. */
public class ActionUserFailListDialog extends MessageDialog {
    public ActionUserFailListDialog(Activity activity, DeleteStudentMessage message) {
        super(activity);
        setTitleText(h.c(R.string.message_tst_delete_fail));
        StringBuilder text = new StringBuilder();
        for (DeleteStudentMessage.StudentMessage student : message.studentMessageList) {
            text.append(student.nickName).append("：").append(student.failMessage).append("\n");
        }
        // Trimming drops the newline after the last entry; an empty list gives an empty message.
        setMessage(text.toString().trim());
        setPositiveButton(h.c(R.string.button_q_ding), null);
    }
}
