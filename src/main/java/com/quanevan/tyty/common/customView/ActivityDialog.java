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
 * Base of the app's dialogs: a title, a close button, the content of getLayoutId() and a cancel
 * and a confirm button. The dialog closes with its screen.
 */
public class ActivityDialog extends Dialog {
    protected final BaseActivity activity;
    protected Button cancelButton, confirmButton;
    private boolean showCloseButton;

    public ActivityDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        activity.registerDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity);
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), (ViewGroup) findViewById(R.id.dialog_content), true);
        }
        View closeButton = findViewById(R.id.dialog_close);
        closeButton.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        closeButton.setOnClickListener(v -> dismiss());
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        adjustSize(metrics.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, metrics.widthPixels, metrics.heightPixels);
    }

    /** The dialog's layout, 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    /** Sizes the window; initWidth and initHeight are the default size. */
    public void adjustSize(int initWidth, int initHeight, int screenWidth, int screenHeight) {
        getWindow().setLayout(initWidth, initHeight);
    }

    public void setShowCloseButton(boolean show) {
        showCloseButton = show;
    }

    public void setDialogTitle(String title) {
        TextView titleView = findViewById(R.id.dialog_title);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    /** Shows both buttons. */
    public void bindButtons(View cancel, View confirm) {
        cancelButton = (Button) cancel;
        confirmButton = (Button) confirm;
        cancelButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
    }

    public View findView(int id) {
        return findViewById(id);
    }
}
