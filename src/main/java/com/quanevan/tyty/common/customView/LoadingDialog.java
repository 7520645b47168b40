package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

public class LoadingDialog {

    /** A dialog that shows a spinning progress until it is dismissed. */
    public static class WaitDialog extends Dialog {
        public WaitDialog(Activity activity) {
            super(activity);
            setContentView(new ProgressBar(activity));
            setCancelable(false);
        }
    }
}
