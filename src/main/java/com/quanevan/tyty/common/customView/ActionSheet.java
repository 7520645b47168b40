/*
 * Collects titles and click actions in two lists that addItem keeps aligned by index. Each show
 * call builds a fresh focusable PopupWindow from those lists. setAnchor must come first, because
 * showing uses the activity for the views and colour and drops the popup below the anchor.
 */
package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanevan.tyty.common.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/** A list of actions that drops from a view; a tap on one closes it and runs the action. */
public class ActionSheet {
    public static class Builder {
        private final List<String> titles = new ArrayList<>();
        private final List<View.OnClickListener> actions = new ArrayList<>();
        private PopupWindow.OnDismissListener dismissListener;
        private LSSheetMenu.Style style;
        private int width;
        private Activity activity;
        private View anchor;

        public Builder addItem(String title, View.OnClickListener action) {
            titles.add(title);
            actions.add(action);
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder setStyle(LSSheetMenu.Style style) {
            this.style = style;
            return this;
        }

        /** In design pixels. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setAnchor(Activity activity, View anchor) {
            this.activity = activity;
            this.anchor = anchor;
            return this;
        }

        public PopupWindow show() {
            // -1 matches no index, so no item shows as selected.
            return showWithSelection(-1);
        }

        /** The item at that index shows as selected. */
        public PopupWindow showWithSelection(int selected) {
            LinearLayout list = new LinearLayout(activity);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(activity.getColor(R.color.ls_color_white));
            // AutoUtils converts the stored design width to screen pixels; the height wraps the
            // items.
            PopupWindow popup = new PopupWindow(list, AutoUtils.getPercentWidthSize(width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            for (int i = 0; i < titles.size(); i++) {
                TextView item = new TextView(activity);
                item.setText(titles.get(i));
                item.setPadding(20, 20, 20, 20);
                item.setSelected(i == selected);
                // i is not effectively final, so each item's action is copied to a local for its
                // lambda.
                View.OnClickListener action = actions.get(i);
                item.setOnClickListener(v -> {
                    // The sheet is closed before the action runs.
                    popup.dismiss();
                    action.onClick(v);
                });
                list.addView(item);
            }
            // Set on each new popup, so the same listener serves every show call.
            popup.setOnDismissListener(dismissListener);
            popup.showAsDropDown(anchor);
            return popup;
        }
    }
}
