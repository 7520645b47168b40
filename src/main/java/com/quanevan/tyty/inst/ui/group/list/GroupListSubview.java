/*
 * Lists groups as tappable text rows in a vertical layout and hands a tapped group to the
 * GroupSelectListener. initSubviews() picks the request by role: a principal or admin gets
 * searchGroups with an empty keyword, and anyone else gets getMyGroups. Both requests pass 0 and
 * 100, and one shared callback adds a row for each returned group.
 */
package com.quanevan.tyty.inst.ui.group.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.GroupsResponse;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.group.GroupSelectListener;

import solid.ren.skinlibrary.b.h;

/**
 * The signed-in user's groups, or the institution's for a principal or admin; a tap on one
 * chooses it.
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
        ResponseCallback<GroupsResponse> callback = (response, e) -> {
            // On a failed check the layout stays as it was and no rows are added.
            if (!ResponseChecker.check(activity, response, e, h.c(R.string.message_tst_hqbjsj))) {
                return;
            }
            for (SGroupInfo group : response.groups) {
                TextView row = new TextView(activity);
                row.setText(group.title);
                row.setOnClickListener(v -> {
                    // The listener is read at tap time, so it may be set after the rows are built;
                    // with none set, a tap does nothing.
                    if (groupSelectListener != null) {
                        groupSelectListener.onSelectGroup(group);
                    }
                });
                ((LinearLayout) getView()).addView(row);
            }
        };
        // As the picker decides on its class tab.
        if (AppConfig.account.isPrincipal() || AppConfig.account.isAdmin()) {
            Services.social.searchGroups(0, 100, "", null, callback);
        } else {
            Services.social.getMyGroups(0, 100, callback);
        }
    }

    public void setGroupSelectListener(GroupSelectListener listener) {
        groupSelectListener = listener;
    }
}
