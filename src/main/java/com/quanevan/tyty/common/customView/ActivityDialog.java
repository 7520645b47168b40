package com.quanevan.tyty.common.customView;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.R;

/**
 * A dialog of a screen, closed with it: a title with a close button, the content layout and up
 * to three buttons below.
 */
public class ActivityDialog extends Dialog {
    private TextView titleView;
    private View closeButton;
    private ViewGroup contentLayout;

    public ActivityDialog(BaseActivity activity) {
        super(activity);
        activity.registerDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity);
        titleView = findViewById(R.id.dialog_title);
        closeButton = findViewById(R.id.dialog_close);
        contentLayout = findViewById(R.id.dialog_content);
        closeButton.setOnClickListener(v -> dismiss());
    }

    public void setContentLayout(int layoutRes) {
        LayoutInflater.from(getContext()).inflate(layoutRes, contentLayout, true);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setCloseVisible(boolean visible) {
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View findContentView(int id) {
        return contentLayout.findViewById(id);
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
        showButton(R.id.dialog_left, text, listener);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        showButton(R.id.dialog_right, text, listener);
    }

    /** A button with the icon before its text. */
    public void setIconButton(String text, int drawableRes, View.OnClickListener listener) {
        showButton(R.id.dialog_icon, text, listener).setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    private Button showButton(int id, String text, View.OnClickListener listener) {
        Button button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
        return button;
    }
}
