/*
 * Shows a group's shares as clickable title rows under the inherited back button. loadGroup
 * fetches the shares and replaces the earlier rows. initSubviews loads only when a group id was
 * set beforehand. A click hands the share to the stored listener.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;
import com.quanevan.tyty.inst.ui.select.media.ShareSelectListener;

import solid.ren.skinlibrary.b.h;

/**
 * The shares of a group, under a back button; a preset picker shows the group it was given.
 */
public class GroupPickerSubview extends FolderPickerSubview {
    /**
     * Set by setGroupId or loadGroup; null until one of them runs.
     */
    public String groupId;
    private ShareSelectListener shareSelectListener;

    public GroupPickerSubview(BaseActivity activity, SelectContentActivity host, boolean preset, iActivityListenerCreator creator) {
        super(activity);
    }

    @Override
    protected void initSubviews() {
        // Loads only if setGroupId ran before the base called initSubviews; otherwise the page
        // stays empty until loadGroup is called.
        if (groupId != null) {
            loadGroup(groupId);
        }
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setShareSelectListener(ShareSelectListener listener) {
        shareSelectListener = listener;
    }

    public void loadGroup(String groupId) {
        this.groupId = groupId;
        // The request is asynchronous, and rows change only when a reply arrives and passes the
        // check; a failed check leaves the old rows.
        Services.social.getGroupShares(groupId, (response, e) -> {
            if (!ResponseChecker.check(activity, response, e, h.c(R.string.message_tst_hqbjsj))) {
                return;
            }
            LinearLayout layout = (LinearLayout) getView();
            // Keeps the back button at index 0 and drops the earlier rows: with the button and
            // three rows the count is 4, so three views go from index 1.
            layout.removeViews(1, layout.getChildCount() - 1);
            for (SShare share : response.shares) {
                TextView row = new TextView(activity);
                row.setText(share.title);
                row.setOnClickListener(v -> {
                    // Looks up the listener at click time and passes null for the item view and
                    // the callback.
                    if (shareSelectListener != null) {
                        shareSelectListener.onShareSelected(share, null, null);
                    }
                });
                layout.addView(row);
            }
        });
    }
}
