/*
 * Hosts lecture book editing: start packs a ShowBooksParameter and a LectureBooksConfig into the
 * intent, and onCreate hands the screen to a LectureBooksController that sets up the content. The
 * back key is routed to the controller's closePage instead of the default handling, so the
 * controller decides when the page closes.
 */
package com.quanevan.tyty.inst.ui.course.courselist.editLecturebook;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.tools.IntentHelper;

/**
 * The books of lectures, edited by a LectureBooksController that reads this screen's intent.
 */
public class EditLectureBooksActivity extends BaseActivity {
    public interface LectureBooksCallback {
        void setupContent();

        void closePage();
    }

    private LectureBooksCallback callback;

    public static void start(BaseActivity activity, ShowBooksParameter parameter, LectureBooksConfig config) {
        Intent intent = new Intent(activity, EditLectureBooksActivity.class);
        IntentHelper.putExtra(intent, parameter);
        IntentHelper.putExtra(intent, config);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = new LectureBooksController(this);
        callback.setupContent();
    }

    @Override
    public void onBackPressed() {
        callback.closePage();
    }
}
