package com.quanevan.common.UI.activity;

public class ActivityResultHelper {
    /** The result of a screen started with BaseActivity.startForResult. */
    public interface OnActivityResultListener extends ActivityLauncher.Callback {
    }
}
