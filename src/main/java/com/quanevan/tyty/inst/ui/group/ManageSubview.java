/*
 * Shows a group's name, avatar and its rename and delete buttons on a GroupManageView, and
 * refreshes the group from the server in load(). The group field is shared: load() replaces it
 * with the server's copy, and showEditButtons() reads it to decide the buttons' visibility and to
 * bind the editor. The buttons are therefore set up once from the group passed in, and again after
 * each successful fetch.
 */
package com.quanevan.tyty.inst.ui.group;

import android.view.View;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.eGroupType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.KeyboardUtils;

import solid.ren.skinlibrary.b.h;

/** Manages a group from the left side of the manage screen; load() shows the group as it is now. */
public class ManageSubview {
    protected final BaseActivity activity;
    protected final GroupManageView manageView;
    /**
     * Replaced by load() on success; the click listeners read this field when tapped, not when
     * bound.
     */
    protected SGroupInfo group;

    public ManageSubview(BaseActivity activity, GroupManageView manageView, SGroupInfo group) {
        this.activity = activity;
        this.manageView = manageView;
        this.group = group;
    }

    public GroupManageView getLeftSubview() {
        return manageView;
    }

    public void load() {
        showEditButtons();
        // The buttons are shown first from the group already held, so they appear before the
        // reply; the emptiness test runs only once the response check has passed.
        Services.social.getGroup(group.id, (response, e) -> {
            if (ResponseChecker.check(activity, response, e, h.c(R.string.description_b_ji_ban)) && !response.groups.isEmpty()) {
                group = response.groups.get(0);
                manageView.nameView.setText(group.title);
                AppConfig.imageLoader.display(group.photoUrl, manageView.avatarView, true);
                showEditButtons();
            }
        });
    }

    /** Rename and delete, as the group screen offers them to an admin or educator of a plain group. */
    private void showEditButtons() {
        boolean canEdit = (group.amIAdmin() || group.amIGroupEducator()) && group.groupType == eGroupType.group;
        manageView.editNameButton.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        manageView.deleteButton.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        // A new editor is made on each call and binds the current group, so the listeners set
        // below replace the ones bound before.
        GroupEditor editor = GroupEditor.create(activity, h.c(R.string.title_q_zu), group);
        manageView.editNameButton.setOnClickListener(v -> editor.editName(group, 12, renamed -> manageView.nameView.setText(editor.getName()),
                h.c(R.string.description_set_group_name_num_limit)));
        manageView.deleteButton.setOnClickListener(v -> editor.confirmDelete(h.c(R.string.message_alt_group_info_delete_group), deleted -> {
            if (deleted) {
                activity.setResult(GroupEditor.RESULT_DELETED);
                activity.finish();
            }
        }));
    }

    public void hideSoftInput() {
        KeyboardUtils.hide(manageView);
    }

    public void release() {
    }
}
