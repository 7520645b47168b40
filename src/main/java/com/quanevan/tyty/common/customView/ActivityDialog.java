/*
 * Subclasses supply content through getLayoutId or setContentLayout and may override adjustSize.
 * Construction registers the dialog with its BaseActivity. onCreate inflates the shared frame,
 * wires the close button, applies the close visibility stored so far, inflates the layout and then
 * sizes the window. The frame's views exist only after onCreate, so setTitleText, setContentLayout
 * and the button setters need the dialog created first. setCloseVisible works at any time.
 */
package com.quanevan.tyty.common.customView;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.R;

/**
 * Base of the app's dialogs, closed with their screen: a title with a close button, the content
 * (getLayoutId() or setContentLayout) and a cancel, an icon and a confirm button below.
 */
public class ActivityDialog extends Dialog {
    protected final BaseActivity activity;
    protected Button cancelButton, confirmButton;
    private TextView titleView;
    private View closeButton;
    private ViewGroup contentLayout;
    private boolean closeVisible = true;

    public ActivityDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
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
        // Applies a value set before creation, when closeButton was still null.
        setCloseVisible(closeVisible);
        // A zero id leaves the content area empty for setContentLayout to fill later.
        if (getLayoutId() != 0) {
            setContentLayout(getLayoutId());
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // The default is four fifths of the screen width, for example 864 of 1080 pixels, with
        // wrapped height. The screen size is passed so overrides can pick their own size.
        adjustSize(metrics.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, metrics.widthPixels, metrics.heightPixels);
    }

    /** The dialog's layout, 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    /** Sizes the window; initWidth and initHeight are the default size. */
    public void adjustSize(int initWidth, int initHeight, int screenWidth, int screenHeight) {
        // The base version ignores the screen size and uses the default.
        getWindow().setLayout(initWidth, initHeight);
    }

    public void setContentLayout(int layoutRes) {
        // Appends to the content area, so calling it twice stacks both layouts.
        LayoutInflater.from(getContext()).inflate(layoutRes, contentLayout, true);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /** Before or after the dialog is created. */
    public void setCloseVisible(boolean visible) {
        closeVisible = visible;
        if (closeButton != null) {
            closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public View findContentView(int id) {
        return contentLayout.findViewById(id);
    }

    public View findView(int id) {
        return findViewById(id);
    }

    /** Shows both buttons. */
    public void bindButtons(View cancel, View confirm) {
        // Both views must be Buttons, or the casts throw ClassCastException.
        cancelButton = (Button) cancel;
        confirmButton = (Button) confirm;
        cancelButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
        showButton(R.id.dialog_cancel, text, listener);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        showButton(R.id.dialog_confirm, text, listener);
    }

    /** A button with the icon before its text. */
    public void setIconButton(String text, int drawableRes, View.OnClickListener listener) {
        // The icon sits at the start side; drawableRes 0 shows none.
        showButton(R.id.dialog_icon, text, listener).setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    /**
     * Looks up the id in the dialog's frame; the returned button lets callers style it further.
     */
    private Button showButton(int id, String text, View.OnClickListener listener) {
        Button button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
        return button;
    }
}
