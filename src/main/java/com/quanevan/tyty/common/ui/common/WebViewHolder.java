/*
 * Finds a web view from the Tencent SDK inside a container of the activity. A client forwards load
 * errors to an optional listener. A chrome client turns the page's file-chooser requests into an
 * activity result request. The pending chooser callback is kept until the activity passes its
 * result on through onActivityResult, which must happen for the page to get its files.
 */
package com.quanevan.tyty.common.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.quanevan.common.UI.activity.BaseActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The web view of a screen: reports load errors and takes the page's file choices through the
 * screen's results.
 */
public class WebViewHolder {
    public interface OnErrorListener {
        void onError(int errorCode, String description);
    }

    /**
     * Tags file-chooser results, and onActivityResult ignores any other request code.
     */
    private static final int REQUEST_FILE = 0x51;

    private final WebView webView;
    private OnErrorListener errorListener;
    private ValueCallback<Uri[]> fileCallback;

    public WebViewHolder(BaseActivity activity, int containerId, int webViewId) {
        ViewGroup container = activity.findViewById(containerId);
        webView = container.findViewById(webViewId);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (errorListener != null) {
                    errorListener.onError(errorCode, description);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Only one pending callback is held, so a second chooser opened before a result
                // replaces the first.
                fileCallback = callback;
                activity.startActivityForResult(params.createIntent(), REQUEST_FILE);
                // Returning true tells the web view that the chooser is handled and the callback
                // will be answered.
                return true;
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE && fileCallback != null) {
            // The picked URIs are parsed from the result. Clearing the callback afterwards keeps a
            // repeated result from answering it twice.
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        }
    }
}
