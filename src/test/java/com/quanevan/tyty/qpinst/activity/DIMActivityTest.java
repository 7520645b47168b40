/*
 * Robolectric tests for DIMActivity, a screen that shows a web page in the SDK's WebView for the
 * signed-in session. Each test signs in with a token and opens the screen through the intent
 * DIMActivity.start fires from a host activity. The test then reaches the platform WebView inside
 * the SDK view, so Robolectric's shadow can report the loaded URL, the settings, the WebViewClient
 * and the back history. The server is stopped after each test.
 */
package com.quanevan.tyty.qpinst.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DIMActivityTest {

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** Signs in with the token, then opens the page as DIMActivity.start does. */
    private DIMActivity open(String token) throws Exception {
        TestApp.startServer(token);
        TestApp.launch();
        // start only records an intent on the host; it is read back and used to build the screen,
        // so any extras start adds reach it.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DIMActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DIMActivity.class, intent).setup().get();
    }

    private WebView systemView(DIMActivity activity) {
        // The SDK WebView wraps another view, which getView returns; here it is cast to the
        // platform WebView so its shadow can be used.
        com.tencent.smtt.sdk.WebView webView = activity.findViewById(R.id.custom_webview);
        return (WebView) webView.getView();
    }

    @Test
    public void loadsThePageOfTheSession() throws Exception {
        WebView view = systemView(open("session-u1"));

        // The URL joins the fixed from value, the session token and the start-up server as domain,
        // in that order.
        assertEquals("https://it.learning.example?from=_app_dim_&token=" + GlobalConfig.user.session.token
                + "&domain=" + GlobalConfig.environment.getStartUpServer(), shadowOf(view).getLastLoadedUrl());
        WebSettings settings = view.getSettings();
        assertTrue(settings.getUseWideViewPort());
        // Wide viewport, zoom support and built-in zoom controls must all be on.
        assertTrue(settings.supportZoom());
        assertTrue(settings.getBuiltInZoomControls());
    }

    @Test
    public void xiyaUsesTheAlternateHost() throws Exception {
        WebView view = systemView(open("session-u2"));
        // The second session loads a different host; the domain is the local test server, whose
        // port changes from run to run, so only the prefix is checked.
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("https://itxs.learning.example?from=_app_dim_&token=session-u2&domain=http://127.0.0.1:"));
    }

    @Test
    public void aLoadErrorShowsADialogWhoseOkCloses() throws Exception {
        DIMActivity activity = open("session-u1");
        WebView view = systemView(activity);
        // Calls the error callback through the client the screen installed, with error code -2.
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "no host", "https://it.learning.example");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button closes the dialog and finishes the screen.
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWalksTheHistoryThenCloses() throws Exception {
        DIMActivity activity = open("session-u1");
        ShadowWebView view = shadowOf(systemView(activity));
        // While the shadow reports history, the back button calls goBack and the screen stays
        // open.
        view.setCanGoBack(true);

        activity.findViewById(R.id.back_btn).performClick();
        assertEquals(1, view.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // With no history left, the same button finishes the screen.
        view.setCanGoBack(false);
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
