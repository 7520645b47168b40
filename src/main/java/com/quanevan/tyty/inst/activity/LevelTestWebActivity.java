/*
 * Shows one web address in a WebViewHolder. start passes the address and a needRefresh flag as
 * extras. onCreate builds the holder on the layout's web view container and loads the url extra,
 * and the back button closes the screen.
 */
package com.quanevan.tyty.inst.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.ui.common.WebViewHolder;
import com.quanevan.tyty.inst.R;

/**
 * A web page: the level test, or another address of the main page.
 */
public class LevelTestWebActivity extends BaseActivity {
    private WebViewHolder webViewHolder;

    public static void start(Activity activity, String url, boolean needRefresh) {
        Intent intent = new Intent(activity, LevelTestWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("needRefresh", needRefresh);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container and web view ids given to the holder below must exist in this layout.
        setContentView(R.layout.activity_d_i_m);
        webViewHolder = new WebViewHolder(this, R.id.custom_webview_container, R.id.custom_webview);
        findView(R.id.back_btn).setOnClickListener(v -> finish());
        webViewHolder.loadUrl(getIntent().getStringExtra("url"));
    }
}
