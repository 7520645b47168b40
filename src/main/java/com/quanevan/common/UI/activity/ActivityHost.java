package com.quanevan.common.UI.activity;

import android.app.Activity;

/** Something that runs in a screen. */
public interface ActivityHost {
    Activity getActivity();
}
