package com.quanevan.common.UI.activity;

import android.app.Activity;

/**
 * A screen that hands itself to the listeners it creates.
 */
public interface ActivityHost {
    Activity getActivity();
}
