package com.quanevan.tyty.inst.ui.group.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.group.GroupSelectListener;

import solid.ren.skinlibrary.b.h;

/**
 * The signed-in user's groups; a tap on one chooses it.
 */
public class GroupListSubview extends Subview {
    private GroupSelectListener groupSelectListener;

    public GroupListSubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    protected void initSubviews() {
        Services.social.getMyGroups(0, 100, (response, e) -> {
            if (!ResponseChecker.check(activity, response, e, h.c(R.string.message_tst_hqbjsj))) {
                return;
            }
            for (SGroupInfo group : response.groups) {
                TextView row = new TextView(activity);
                row.setText(group.title);
                row.setOnClickListener(v -> {
                    if (groupSelectListener != null) {
                        groupSelectListener.onSelectGroup(group);
                    }
                });
                ((LinearLayout) getView()).addView(row);
            }
        });
    }

    public void setGroupSelectListener(GroupSelectListener listener) {
        groupSelectListener = listener;
    }
}
