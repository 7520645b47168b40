/*
 * Builds a dialog with a close button, titled with the lesson title and then the group's title
 * when a group is given. Callers go through show, which builds and shows it in one step. Both
 * buttons only dismiss it.
 */
package com.quanevan.tyty.qpinst.ui.course.courselist;

import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.customView.ActivityDialog;
import com.quanevan.tyty.common.ui.ViewBinder;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/**
 * Starting a live lesson now, for the group when one is given: the lesson's title to confirm.
 */
public class LiveNowDialogQP extends ActivityDialog {
    private final String title;
    private final SGroupInfo groupInfo;

    /**
     * Private, so dialogs are only made through show.
     */
    private LiveNowDialogQP(BaseActivity activity, String title, SGroupInfo groupInfo) {
        super(activity);
        this.title = title;
        this.groupInfo = groupInfo;
    }

    public static LiveNowDialogQP show(BaseActivity activity, String title, SGroupInfo groupInfo) {
        LiveNowDialogQP dialog = new LiveNowDialogQP(activity, title, groupInfo);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCloseVisible(true);
        super.onCreate(savedInstanceState);
        // confirmButton and cancelButton are used only after this binding.
        ViewBinder.bind(this);
        // For example, title "Math" with group "Class 1" gives "Math Class 1"; a null group gives
        // just "Math".
        setTitleText(groupInfo != null ? title + " " + groupInfo.title : title);
        confirmButton.setText(h.c(R.string.button_zdl));
        cancelButton.setOnClickListener(v -> dismiss());
        // Confirm only closes the dialog, like cancel.
        confirmButton.setOnClickListener(v -> dismiss());
    }
}
