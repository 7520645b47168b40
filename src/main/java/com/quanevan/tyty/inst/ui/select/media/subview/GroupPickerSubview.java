package com.quanevan.tyty.inst.ui.select.media.subview;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.Subview;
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
public class GroupPickerSubview extends Subview {
    public String groupId;
    private ShareSelectListener shareSelectListener;
    private View.OnClickListener backListener;

    public GroupPickerSubview(BaseActivity activity, SelectContentActivity host, boolean preset, iActivityListenerCreator creator) {
        super(activity);
    }

    @Override
    protected View createView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(activity);
        back.setId(R.id.back_btn);
        back.setText(h.c(R.string.button_back));
        back.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onClick(v);
            }
        });
        layout.addView(back);
        return layout;
    }

    @Override
    protected void initSubviews() {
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

    public void setOnBackListener(View.OnClickListener listener) {
        backListener = listener;
    }

    public void setContentVisibility(int visibility) {
        getView().setVisibility(visibility);
    }

    public void loadGroup(String groupId) {
        this.groupId = groupId;
        Services.social.getGroupShares(groupId, (response, e) -> {
            if (!ResponseChecker.check(activity, response, e, h.c(R.string.message_tst_hqbjsj))) {
                return;
            }
            LinearLayout layout = (LinearLayout) getView();
            layout.removeViews(1, layout.getChildCount() - 1);
            for (SShare share : response.shares) {
                TextView row = new TextView(activity);
                row.setText(share.title);
                row.setOnClickListener(v -> {
                    if (shareSelectListener != null) {
                        shareSelectListener.onShareSelected(share, null, null);
                    }
                });
                layout.addView(row);
            }
        });
    }
}
