package com.quanevan.tyty.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;

import java.util.List;

/** Avatars with names, for MHorizontalScrollView. */
public class GroupAvatarAdapter extends BaseAdapter {
    public interface OnGroupClickListener {
        void onGroupClick(int position, GroupItem item);
    }

    public static class GroupItem {
        public final SGroupInfo group;

        public GroupItem(SGroupInfo group) {
            this.group = group;
        }
    }

    private final Context context;
    private final List<GroupItem> items;
    private OnGroupClickListener listener;

    public GroupAvatarAdapter(Context context, List<GroupItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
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
        GroupItem item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.group.title);
        AppConfig.imageLoader.display(item.group.photoUrl, (ImageView) view.findViewById(R.id.iv_cover), R.drawable.user_photo_bg);
        return view;
    }
}
