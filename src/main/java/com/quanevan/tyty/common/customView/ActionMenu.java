/*
 * Builds a PopupWindow whose content is a vertical LinearLayout holding an optional title and one
 * TextView per item, all assembled by the nested Builder. When build() binds the Builder to a
 * SheetMenuControllerView, that view switches between a normal label with arrow and a cancel label
 * with the arrow hidden. The arrow state tells the next click whether to open the menu or cancel.
 * attachTo must come before build(), which reads the stored sheet menu and activity.
 */
package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanevan.tyty.common.R;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

/**
 * A menu that drops down from a view; a click on an item closes it and runs the item. Attached to
 * a sheet-menu button, a toggle item, once chosen, turns the button into its cancel button: the
 * next click on it ends the action and calls the cancel listener.
 */
public class ActionMenu extends PopupWindow {
    private final View anchor;

    private ActionMenu(Activity activity, Builder builder, View anchor) {
        // Focusable popup (last argument true) whose height wraps its items.
        super(new LinearLayout(activity), builder.width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
        LinearLayout list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(builder.backgroundColor);
        if (builder.title != null) {
            TextView titleView = new TextView(activity);
            titleView.setText(builder.title);
            list.addView(titleView);
        }
        for (Item item : builder.items) {
            TextView itemView = new TextView(activity);
            itemView.setText(item.text);
            // itemOffset adds to the vertical padding only; an offset of 6 gives 30 pixels above
            // and below and 24 at the sides.
            itemView.setPadding(24, 24 + builder.itemOffset, 24, 24 + builder.itemOffset);
            itemView.setOnClickListener(v -> {
                // The menu is closed before the item runs, so the item's listener runs with it
                // already gone.
                dismiss();
                builder.onItemClick(item, v);
            });
            list.addView(itemView);
        }
    }

    public void show() {
        showAsDropDown(anchor);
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
        /**
         * Stays 0 unless set, which is a fully transparent colour.
         */
        private int backgroundColor;
        /**
         * Passed straight to the popup as its width.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private String title;
        private Activity activity;
        private SheetMenuControllerView sheetMenu;

        public Builder addItem(String text, View.OnClickListener listener) {
            // Plain items are toggle items with toggle false, so they never switch the sheet menu
            // into cancel mode.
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

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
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

        /**
         * Creates a new popup on each call; nothing shows until show() is called.
         */
        public ActionMenu showAt(Activity activity, View anchor) {
            return new ActionMenu(activity, this, anchor);
        }

        /** Binds the sheet-menu button: a click opens the menu, or cancels the chosen action. */
        public Builder build() {
            sheetMenu.setOnClickListener(v -> {
                // A hidden arrow means a toggle item was chosen. This click restores the normal
                // label and arrow, then reports the cancel instead of opening the menu.
                if (sheetMenu.isArrowHidden()) {
                    sheetMenu.setText(h.c(R.string.button_g_li));
                    sheetMenu.setArrowHidden(false);
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                } else {
                    // Otherwise a fresh menu drops down below the sheet menu itself.
                    showAt(activity, sheetMenu).show();
                }
            });
            return this;
        }

        private void onItemClick(Item item, View v) {
            // Without an attached sheet menu, toggle items behave like plain ones.
            if (item.toggle && sheetMenu != null) {
                sheetMenu.setText(h.c(R.string.button_q_xiao));
                sheetMenu.setArrowHidden(true);
            }
            item.listener.onClick(v);
        }
    }
}
