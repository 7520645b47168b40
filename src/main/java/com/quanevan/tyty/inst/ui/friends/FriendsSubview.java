package com.quanevan.tyty.inst.ui.friends;

import android.view.View;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.AppConfig;

/**
 * The account's friends; its tab row and listener follow whether it is the shown subview.
 */
public class FriendsSubview extends Subview {
    public interface OnSelectListener {
        void onSelectChanged(boolean isSelected);
    }

    private OnSelectListener selectListener;
    private View tabView;

    public FriendsSubview(BaseActivity activity) {
        super(activity);
    }

    /** The groups of the account are known, so their chats can be counted. */
    public static boolean isGroupChatEnabled() {
        return !AppConfig.managers.groupCache.getGroups().isEmpty();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public void setTabView(View view) {
        tabView = view;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (tabView != null) {
            tabView.setSelected(visible);
        }
        if (selectListener != null) {
            selectListener.onSelectChanged(visible);
        }
    }
}
