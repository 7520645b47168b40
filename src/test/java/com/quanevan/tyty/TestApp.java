package com.quanevan.tyty;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Runs the stub server for a test and waits for the app's answers on the main thread. */
public class TestApp {
    public static StubServer server;

    /** A fresh store on a free port; the settings point at it and hold the session token. */
    public static void startServer(String token) throws Exception {
        server = new StubServer();
        GlobalConfig.environment.server = server.start();
        GlobalConfig.user.session.token = token;
        AppConfig.settings.save();
    }

    public static void stopServer() {
        settle();
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Lets the requests in flight answer on the main thread, so that no answer reaches the next test. */
    private static void settle() {
        ThreadPoolExecutor requests;
        try {
            Field executor = ServiceClient.class.getDeclaredField("executor");
            executor.setAccessible(true);
            requests = (ThreadPoolExecutor) executor.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        do {
            waitUntil(() -> requests.getActiveCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (requests.getActiveCount() > 0);
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The buttons of a split screen's left menu. */
    public static ViewGroup leftButtons(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.scrollview)).getChildAt(0);
    }

    /** The text of each child of the parent, or of the view with that id in it (0: the child). */
    public static List<String> texts(ViewGroup parent, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = id == 0 ? parent.getChildAt(i) : parent.getChildAt(i).findViewById(id);
            texts.add(((TextView) child).getText().toString());
        }
        return texts;
    }

    /** Starts the app as its launcher does and returns the intent that opens the campus switch. */
    public static Intent launch() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        waitUntil(() -> shadowOf(launcher.get()).peekNextStartedActivityForResult() != null);
        return shadowOf(launcher.get()).getNextStartedActivityForResult().intent;
    }

    /** Starts the app with a subject already chosen and returns the intent that opens the main screen. */
    public static Intent launchMain() {
        AppConfig.settings.enterMainSuccess = true;
        AppConfig.settings.save();
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        waitUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
        return shadowOf(launcher.get()).getNextStartedActivity();
    }
}
