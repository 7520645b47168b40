/*
 * Avatar row for users. Each UserItem pairs an SUser with a badge count, and the user's nickName
 * and photourl feed AvatarAdapter's name and picture.
 */
package com.quanevan.tyty.common.adapter;

import android.content.Context;

import com.quanevan.service.user.model.SUser;

import java.util.List;

/** The users' avatars with their names. */
public class UserAvatarAdapter extends AvatarAdapter<UserAvatarAdapter.UserItem> {
    public interface OnUserClickListener {
        void onUserClick(int position, UserItem item);
    }

    public static class UserItem {
        public final SUser user;
        /** badge: the count shown on the avatar. */
        public final int badge;

        /**
         * The badge is only stored; AvatarAdapter.getView draws just the name and photo.
         */
        public UserItem(SUser user, int badge) {
            this.user = user;
            this.badge = badge;
        }
    }

    private OnUserClickListener listener;

    public UserAvatarAdapter(Context context, List<UserItem> items) {
        super(context, items);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnUserClickListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String getName(UserItem item) {
        return item.user.nickName;
    }

    @Override
    protected String getPhotoUrl(UserItem item) {
        return item.user.photourl;
    }
}
