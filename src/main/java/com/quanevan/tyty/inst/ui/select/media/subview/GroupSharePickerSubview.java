package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.media.model.gson.eActiveOrigin;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * The shares of a group, for an origin, with or without exam papers.
 */
public class GroupSharePickerSubview extends GroupPickerSubview {
    private boolean showExamPaper;

    public GroupSharePickerSubview(BaseActivity activity, SelectContentActivity host, boolean preset, eActiveOrigin origin) {
        super(activity, host, preset, null);
    }

    public void setShowExamPaper(boolean showExamPaper) {
        this.showExamPaper = showExamPaper;
    }
}
