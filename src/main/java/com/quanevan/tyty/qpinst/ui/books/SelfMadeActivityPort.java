package com.quanevan.tyty.qpinst.ui.books;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The self-made books.
 */
public class SelfMadeActivityPort extends BaseActivity {

    public static void b(Activity activity) {
        activity.startActivity(new Intent(activity, SelfMadeActivityPort.class));
    }
}
