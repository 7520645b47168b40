/*
 * Opens a web page in an embedded web view, passing the session token and start-up server in its
 * query string. loadWebPage picks one of two URL formats from the account's institution code, sets
 * the layout, enables wide viewport and zoom, then loads the page. A load error shows a message
 * dialog whose OK finishes the activity, and the back button steps through web history before
 * finishing.
 */
package com.quanevan.tyty.qpinst.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.MessageDialog;
import com.quanevan.tyty.common.ui.common.WebViewHolder;
import com.quanevan.tyty.inst.R;
import com.tencent.smtt.sdk.WebSettings;

import solid.ren.skinlibrary.b.h;

public class DIMActivity extends BaseActivity {
    /**
     * Format arguments: %1$s takes the session token and %2$s the start-up server, in that order
     * in loadWebPage.
     */
    final String mainUrlFormat = "https://it.learning.example?from=_app_dim_&token=%1$s&domain=%2$s";
    final String xsUrlFormat = "https://itxs.learning.example?from=_app_dim_&token=%1$s&domain=%2$s";

    private WebViewHolder webViewHolder;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DIMActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadWebPage();
    }

    private void loadWebPage() {
        String url = String.format((isAlternateInstitution()) ? xsUrlFormat : mainUrlFormat, GlobalConfig.user.session.token, GlobalConfig.environment.getStartUpServer());
        setContentView(R.layout.activity_d_i_m);
        webViewHolder = new WebViewHolder(activity, R.id.custom_webview_container, R.id.custom_webview);

        WebSettings webSetting = webViewHolder.getWebView().getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);

        webViewHolder.loadUrl(url);

        webViewHolder.setOnErrorListener((errorCode, description) -> onWebError(errorCode,description));

        findView(R.id.back_btn).setOnClickListener(v -> onBackClick(v));
    }

    private void onWebError(int errorCode, String description) {
        showErrorDialog();
    }

    private void onBackClick(View v) {
        goBackOrFinish();
    }

    private void showErrorDialog() {
        // Errors reported after the activity stops being active are ignored.
        if (!isActive()) {
            return;
        }
        MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setMessage(h.c(R.string.description_bqnfwdymccl));
        registerDialog(messageDialog);

        messageDialog.setPositiveButton(h.c(R.string.dl_ok), v -> onDialogOkClick(v));

        messageDialog.show();
    }

    private void onDialogOkClick(View v) {
        finish();
    }

    private void goBackOrFinish() {
        // Back first walks the page history; the activity finishes only when there is nothing to
        // go back to.
        if (webViewHolder != null && webViewHolder.canGoBack()) {
            webViewHolder.goBack();
        } else {
            finish();
        }
    }

    public boolean isAlternateInstitution() {
        // A null institution code counts as the main site; only the one fixed code selects the
        // alternate format.
        if (AppConfig.account.inst.code != null) {
            return AppConfig.account.inst.code.equals("xiya");
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded to the web view holder when it exists.
        if (webViewHolder != null) {
            webViewHolder.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean isSlideBackEnabled() {
        return false;
    }
}
