/*
 * A LinearLayout that inflates view_group_manage into itself and exposes the inflated name, photo
 * and button views as final fields, so callers wire their own behaviour onto them. destroy removes
 * every child view.
 */
package com.quanevan.tyty.inst.ui.group;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;

/** The left side of a group's manage screen: its photo, its name and the manage buttons. */
public class GroupManageView extends LinearLayout {
    public final TextView nameView;
    public final ImageView avatarView;
    public final ColorFiltButton memberButton;
    public final View secondTabButton, editNameButton, deleteButton, inviteCodeButton;

    public GroupManageView(Activity activity) {
        super(activity);
        // Because the layout is attached to this view, the lookups below search the inflated
        // children; each id must exist in the layout or its field is null.
        LayoutInflater.from(activity).inflate(R.layout.view_group_manage, this, true);
        nameView = findViewById(R.id.group_name_tv);
        avatarView = findViewById(R.id.iv_cover);
        memberButton = findViewById(R.id.group_manage_btn);
        secondTabButton = findViewById(R.id.class_user_manager_btn5);
        editNameButton = findViewById(R.id.group_left_edit_name);
        deleteButton = findViewById(R.id.group_left_delete_group);
        inviteCodeButton = findViewById(R.id.btn_invite_code);
    }

    public void destroy() {
        removeAllViews();
    }
}
