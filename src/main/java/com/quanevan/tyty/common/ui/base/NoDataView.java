package com.quanevan.tyty.common.ui.base;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.R;

/**
 * The view a list shows when it has nothing: an icon and a message.
 */
public class NoDataView {
    private final BaseActivity activity;
    private final boolean asHeader;
    private View contentView;

    /** asHeader: the view is a header of the list, not the list's own empty view. */
    public NoDataView(BaseActivity activity, boolean asHeader) {
        this.activity = activity;
        this.asHeader = asHeader;
    }

    public int getLayoutId() {
        return R.layout.view_no_data;
    }

    public void bindView(View view) {
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    /** Puts the view into the parent unless it is there already. */
    public void attachTo(ViewGroup parent) {
        if (contentView.getParent() != parent) {
            parent.addView(contentView);
        }
    }

    public void setClickEnabled(boolean enabled) {
        contentView.setClickable(enabled);
    }

    public void setIcon(int drawableRes) {
        ((ImageView) contentView.findViewById(R.id.no_data_icon)).setImageResource(drawableRes);
    }

    /** The message, then each non-empty line below it. */
    public void showMessage(boolean show, String message, String[] lines) {
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                text.append('\n').append(line);
            }
        }
        ((TextView) contentView.findViewById(R.id.no_data_message)).setText(text);
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
