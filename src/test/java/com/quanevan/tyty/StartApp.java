/*
 * Drives the app from the launcher to its first real screen under Robolectric and records that
 * screen. start brings up the stub server and follows the launcher's started intent with show. If
 * that lands on the campus switch with subjects, start waits for the switch to finish, feeds its
 * result back to the launcher and shows the next screen. show lays each screen out at 720 by 1280
 * and clicks the first subject once its staff count appears. printTexts then walks the visible
 * tree, and the decor view is drawn into target/start.png.
 */
package com.quanevan.tyty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.LauncherActivity;
import com.quanevan.tyty.inst.activity.SwitchCampusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: runs the launcher against the stub server, chooses the first subject
 * when it asks for one, follows it to the main screen, prints its texts and saves a screenshot as
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The token comes from the system property named token, or session-u1 when it is unset, so
        // another account can be started without editing the test.
        TestApp.startServer(System.getProperty("token", "session-u1"));
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        TestApp.waitUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(launcher.get()).getNextStartedActivity();
        Activity activity = show(opened);
        RecyclerView subjects = activity.findViewById(R.id.rv_subject);
        // A campus switch with no subject rows, or any other screen, is printed and saved as it
        // is.
        if (activity instanceof SwitchCampusActivity && subjects.getChildCount() > 0) {
            // The first subject of the current campus was chosen: the launcher opens the main screen.
            TestApp.waitUntil(activity::isFinishing);
            // Robolectric does not pass a finished activity's result back, so it is handed to the
            // launcher here with the switch's own result code, which makes the launcher start the
            // next screen.
            shadowOf(launcher.get()).receiveResult(opened, shadowOf(activity).getResultCode(), null);
            TestApp.waitUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
            activity = show(shadowOf(launcher.get()).getNextStartedActivity());
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // The bitmap matches the 720 by 1280 layout used in show, so the whole laid-out screen
        // fits.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        TestApp.stopServer();
    }

    /** Runs the screen of the intent and lays it out; in the campus switch, chooses the first subject once loaded. */
    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Layout is redone on every poll because rows bound by answers on the main looper only
        // become children after measuring. A screen without the subject list, or with an empty
        // one, is done at once. Otherwise polling goes on until the first row's staff count is
        // filled, and that row is clicked only once because the lambda returns true right after.
        TestApp.waitUntil(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            RecyclerView subjects = activity.findViewById(R.id.rv_subject);
            if (subjects == null || subjects.getChildCount() == 0) {
                return true;
            }
            if (((TextView) subjects.getChildAt(0).findViewById(R.id.tv_staff_count)).length() == 0) {
                return false;
            }
            subjects.getChildAt(0).performClick();
            return true;
        });
        return activity;
    }

    private static void printTexts(View view) {
        // Hidden and gone views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
