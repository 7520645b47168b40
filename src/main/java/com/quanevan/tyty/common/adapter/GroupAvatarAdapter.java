/*
 * Avatar row for groups. Each GroupItem wraps an SGroupInfo, whose title and photoUrl become the
 * name and picture that AvatarAdapter draws.
 */
package com.quanevan.tyty.common.adapter;

import android.content.Context;

import com.quanevan.service.social.model.SGroupInfo;

import java.util.List;

/** The groups' avatars with their names. */
public class GroupAvatarAdapter extends AvatarAdapter<GroupAvatarAdapter.GroupItem> {
    /**
     * Signature for a tap on a group: its position and its item.
     */
    public interface OnGroupClickListener {
        void onGroupClick(int position, GroupItem item);
    }

    public static class GroupItem {
        public final SGroupInfo group;

        public GroupItem(SGroupInfo group) {
            this.group = group;
        }
    }

    private OnGroupClickListener listener;

    public GroupAvatarAdapter(Context context, List<GroupItem> items) {
        super(context, items);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String getName(GroupItem item) {
        return item.group.title;
    }

    @Override
    protected String getPhotoUrl(GroupItem item) {
        return item.group.photoUrl;
    }
}
