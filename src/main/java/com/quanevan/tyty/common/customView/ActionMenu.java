package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu that drops down from a view; a click on an item closes it and runs the item.
 */
public class ActionMenu extends PopupWindow {
    private final View anchor;

    private ActionMenu(View content, int width, View anchor) {
        super(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
    }

    public void show() {
        showAsDropDown(anchor);
    }

    public static class Builder {
        private final List<String> titles = new ArrayList<>();
        private final List<View.OnClickListener> listeners = new ArrayList<>();
        private int backgroundColor;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder addItem(String title, View.OnClickListener listener) {
            titles.add(title);
            listeners.add(listener);
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public ActionMenu showAt(Activity activity, View anchor) {
            LinearLayout list = new LinearLayout(activity);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(backgroundColor);
            ActionMenu menu = new ActionMenu(list, width, anchor);
            for (int i = 0; i < titles.size(); i++) {
                TextView item = new TextView(activity);
                item.setText(titles.get(i));
                item.setPadding(24, 24, 24, 24);
                View.OnClickListener listener = listeners.get(i);
                item.setOnClickListener(v -> {
                    menu.dismiss();
                    listener.onClick(v);
                });
                list.addView(item);
            }
            return menu;
        }
    }
}
