/*
 * Base list adapter for a row of avatars with names. Subclasses supply each item's name and photo
 * url. getView inflates item_avatar, sets tv_name, and hands the url to AppConfig.imageLoader with
 * user_photo_bg as the placeholder.
 */
package com.quanevan.tyty.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;

import java.util.List;

/** Avatars with names, for MHorizontalScrollView. */
public abstract class AvatarAdapter<T> extends BaseAdapter {
    private final Context context;
    /**
     * Kept as given, not copied, so the caller's later changes to the list show once
     * notifyDataSetChanged is called.
     */
    private final List<T> items;

    protected AvatarAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract String getName(T item);

    protected abstract String getPhotoUrl(T item);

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
        // A new row is inflated on every call. Passing parent with false takes its layout params
        // without attaching the row, which the list does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_avatar, parent, false);
        T item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(getName(item));
        AppConfig.imageLoader.display(getPhotoUrl(item), (ImageView) view.findViewById(R.id.iv_cover), R.drawable.user_photo_bg);
        return view;
    }
}
