package com.quanevan.common.UI.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.quanevan.common.notify.NotifyHandle;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.tyty.common.app.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: a self reference, dialogs that close with the screen, a progress dialog
 * and start-for-result with a callback.
 */
public class BaseActivity extends FragmentActivity implements ActivityHost {
    private static final List<BaseActivity> liveActivities = new ArrayList<>();

    protected BaseActivity activity = this;
    private final List<Dialog> dialogs = new ArrayList<>();
    private final List<NotifyHandle> subscriptions = new ArrayList<>();
    private final ActivityLauncher launcher = new ActivityLauncher(this);
    private Dialog progressDialog;

    /** Finishes every screen that is still open. */
    public static void finishAll() {
        for (BaseActivity liveActivity : new ArrayList<>(liveActivities)) {
            liveActivity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        liveActivities.remove(this);
        for (NotifyHandle subscription : subscriptions) {
            subscription.cancel();
        }
        hideProgress();
        for (Dialog dialog : dialogs) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    public BaseActivity getActivity() {
        return this;
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    /** The dialog is dismissed when this screen is destroyed. */
    public void registerDialog(Dialog dialog) {
        dialogs.add(dialog);
    }

    /** Whether a swipe from the edge may close this screen. */
    public boolean isSlideBackEnabled() {
        return true;
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.setContentView(new ProgressBar(this));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** The callback gets the result of the started screen. */
    public void startForResult(Intent intent, ActivityLauncher.Callback callback) {
        launcher.start(intent, callback);
    }

    /** Listens to the app's messages of that id while this screen lives. */
    public void registerNotify(int id, NotifyListener listener) {
        subscriptions.add(AppConfig.global.notifier.subscribe(id, listener));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        launcher.onActivityResult(requestCode, resultCode, data);
    }
}
