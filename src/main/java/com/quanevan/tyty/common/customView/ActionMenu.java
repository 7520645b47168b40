package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.common.R;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

/**
 * The menu a sheet-menu button opens. A toggle item, once chosen, turns the button into its
 * cancel button: the next click on it ends the action and calls the cancel listener.
 */
public class ActionMenu extends Dialog {
    private final Builder builder;

    private ActionMenu(Activity activity, Builder builder) {
        super(activity);
        this.builder = builder;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        if (builder.title != null) {
            TextView titleView = new TextView(activity);
            titleView.setText(builder.title);
            list.addView(titleView);
        }
        for (Item item : builder.items) {
            TextView itemView = new TextView(activity);
            itemView.setText(item.text);
            itemView.setPadding(0, builder.itemOffset, 0, builder.itemOffset);
            itemView.setOnClickListener(v -> onItemClick(item, v));
            list.addView(itemView);
        }
        setContentView(list);
    }

    private void onItemClick(Item item, View v) {
        dismiss();
        if (item.toggle && builder.sheetMenu != null) {
            builder.toggled = true;
            builder.sheetMenu.setText(h.c(R.string.button_q_xiao));
            builder.sheetMenu.setArrowHidden(true);
        }
        item.listener.onClick(v);
    }

    static class Item {
        String text;
        boolean toggle;
        View.OnClickListener listener;
    }

    public static class Builder {
        private final List<Item> items = new ArrayList<>();
        private View.OnClickListener cancelListener;
        private int itemOffset;
        private String title;
        private Activity activity;
        private SheetMenuControllerView sheetMenu;
        private boolean toggled;

        public Builder addItem(String text, View.OnClickListener listener) {
            return addToggleItem(text, false, listener);
        }

        /** A toggle item starts an action that the sheet-menu button then cancels. */
        public Builder addToggleItem(String text, boolean toggle, View.OnClickListener listener) {
            Item item = new Item();
            item.text = text;
            item.toggle = toggle;
            item.listener = listener;
            items.add(item);
            return this;
        }

        public Builder setOnCancelListener(View.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder setItemOffset(int offset) {
            itemOffset = offset;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder attachTo(Activity activity, SheetMenuControllerView sheetMenu) {
            this.activity = activity;
            this.sheetMenu = sheetMenu;
            return this;
        }

        /** Binds the sheet-menu button: a click opens the menu, or cancels the chosen action. */
        public Builder build() {
            sheetMenu.setOnClickListener(v -> {
                if (toggled || sheetMenu.isArrowHidden()) {
                    toggled = false;
                    sheetMenu.setText(h.c(R.string.button_g_li));
                    sheetMenu.setArrowHidden(false);
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                } else {
                    new ActionMenu(activity, this).show();
                }
            });
            return this;
        }
    }
}
