/*
 * A shared folder's searchable page on the folder picker base; it stores a select-mode flag and
 * the share item view it was given.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * A shared folder's content that can be searched and picked from.
 */
public class FolderSearchSubview extends FolderPickerSubview {
    private boolean selectMode;
    private ShareItemView shareItemView;

    public FolderSearchSubview(BaseActivity activity, SelectContentActivity host) {
        // Passes false as the base constructor's multiSelect argument.
        super(activity, host, false);
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setShareItemView(ShareItemView itemView) {
        shareItemView = itemView;
    }
}
