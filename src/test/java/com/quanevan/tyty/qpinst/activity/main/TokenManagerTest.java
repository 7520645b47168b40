/*
 * Tests a TokenManager built over a main activity signed in as u1. It covers loading sub-modules,
 * storing the picture frame and background, and fetching a partner token with caching and retries.
 * Results arrive asynchronously, so each test waits on a condition. waitWithDelays also advances
 * the main looper so that scheduled retries run. tearDown clears both stored pictures and stops
 * the server.
 */
package com.quanevan.tyty.qpinst.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quanevan.service.apppages.model.SubassemblyBean;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.ui.books.ContentManagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TokenManagerTest {
    private MainActivity main;

    private TokenManager start() throws Exception {
        TestApp.startServer("session-u1");
        main = Robolectric.buildActivity(MainActivity.class, TestApp.launchMain()).setup().get();
        return new TokenManager(main);
    }

    private static SubassemblyBean module(String id) {
        SubassemblyBean bean = new SubassemblyBean();
        bean.id = id;
        return bean;
    }

    /** Lets the retries' 300 ms delays pass while waiting. */
    private static void waitWithDelays(BooleanSupplier condition) {
        // Each poll advances the main looper by 100 ms, so one 300 ms retry delay passes after
        // about three polls.
        TestApp.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @After
    public void tearDown() {
        AppConfig.runtime.pictureFrame = null;
        AppConfig.runtime.pictureBackground = null;
        TestApp.stopServer();
    }

    @Test
    public void subModulesOpenTheContentManagerAndNoneOpenNothing() throws Exception {
        TokenManager manager = start();
        // The m2 request must start nothing, while m1 starts the content manager titled Readers,
        // and no second screen may follow.
        manager.loadSubassemblies(module("m2"), "book", "Empty");
        manager.loadSubassemblies(module("m1"), "book", "Readers");

        TestApp.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentManagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Readers", intent.getStringExtra("title"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void thePictureFrameAndBackgroundAreStored() throws Exception {
        start().loadInitialData();
        TestApp.waitUntil(() -> AppConfig.runtime.pictureFrame != null && AppConfig.runtime.pictureBackground != null);
        assertEquals("frame-gold", AppConfig.runtime.pictureFrame);
        assertEquals("background-sea", AppConfig.runtime.pictureBackground);
    }

    @Test
    public void thePartnerTokenIsCachedRetriedAndEmptyOnFailure() throws Exception {
        TokenManager manager = start();
        List<String> tokens = new ArrayList<>();
        // A second call after the first result must give the same value. A new manager called with
        // 2 and true, which waits through retry delays, must also return it.
        manager.getToken(tokens::add, 0, false);
        TestApp.waitUntil(() -> tokens.size() == 1);
        manager.getToken(tokens::add, 0, false);
        assertEquals(tokens.get(0), tokens.get(1));
        new TokenManager(main).getToken(tokens::add, 2, true);
        waitWithDelays(() -> tokens.size() == 3);
        assertEquals(tokens.get(0), tokens.get(2));

        // With institution id i99, a call with 0 and false yields an empty string, and a call with
        // 1 and true, after its delay, yields null.
        AppConfig.account.inst.id = "i99";
        new TokenManager(main).getToken(tokens::add, 0, false);
        TestApp.waitUntil(() -> tokens.size() == 4);
        assertEquals("", tokens.get(3));
        new TokenManager(main).getToken(tokens::add, 1, true);
        waitWithDelays(() -> tokens.size() == 5);
        assertNull(tokens.get(4));
    }
}
