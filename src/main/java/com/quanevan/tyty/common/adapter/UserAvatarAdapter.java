package com.quanevan.tyty.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;

import java.util.List;

/** Avatars with names, for MHorizontalScrollView. */
public class UserAvatarAdapter extends BaseAdapter {
    public interface OnUserClickListener {
        void onUserClick(int position, UserItem item);
    }

    public static class UserItem {
        public final SUser user;
        /** badge: the count shown on the avatar. */
        public final int badge;

        public UserItem(SUser user, int badge) {
            this.user = user;
            this.badge = badge;
        }
    }

    private final Context context;
    private final List<UserItem> items;
    private OnUserClickListener listener;

    public UserAvatarAdapter(Context context, List<UserItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnUserClickListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_avatar, parent, false);
        UserItem item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.user.nickName);
        AppConfig.imageLoader.display(item.user.photourl, (ImageView) view.findViewById(R.id.iv_cover), R.drawable.user_photo_bg);
        return view;
    }
}
