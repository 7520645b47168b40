package com.quanevan.tyty.inst.ui.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.IntentHelper;
import com.quanevan.tyty.inst.R;

/** A row of a group's member list; the view carries the cell as its tag. */
public class GroupUserCell {
    /** Shows a member's level. */
    public static class LevelView {
        private final TextView view;

        LevelView(TextView view) {
            this.view = view;
        }

        /** An empty level hides it; enabled says it may be opened. */
        public void setLevelIv(String level, boolean enabled) {
            view.setVisibility(level == null || level.isEmpty() ? View.GONE : View.VISIBLE);
            view.setText(level);
            view.setEnabled(enabled);
        }
    }

    public CheckBox checkBox;
    public ImageView photoView;
    public TextView nameView, roleText, statusView, expiryView;
    public LevelView levelView;
    public View auditionIcon, moreButton;

    /** Widths of the columns in design pixels: check, photo, name, state, expiry, actions. */
    public static int[] getColumnWidths() {
        return new int[]{60, 100, 220, 140, 180, 100};
    }

    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.cell_group_user, parent, false);
        checkBox = view.findViewById(R.id.iv_selected);
        photoView = view.findViewById(R.id.cell_photo);
        nameView = view.findViewById(R.id.cell_name);
        roleText = view.findViewById(R.id.cell_user_role);
        statusView = view.findViewById(R.id.tv_status);
        expiryView = view.findViewById(R.id.tv_time);
        levelView = new LevelView(view.findViewById(R.id.level_layout));
        auditionIcon = view.findViewById(R.id.iv_mode_flag);
        moreButton = view.findViewById(R.id.tv_more);
        view.setTag(this);
        return view;
    }

    public void bind(int position, SUser user, boolean isInEditMode) {
        nameView.setText(user.nickName);
        expiryView.setText(user.expireDate);
        AppConfig.imageLoader.display(user.photourl, photoView, R.drawable.user_photo_bg);
    }

    /** The member's state; it stands out when it is the state the list is filtered by. */
    public void bindActiveState(String activeType, SUser user) {
        statusView.setText(user.activeState == null ? "" : IntentHelper.activeTypeToLabel(user.activeState));
        statusView.setSelected(activeType.equals(user.activeState));
    }
}
