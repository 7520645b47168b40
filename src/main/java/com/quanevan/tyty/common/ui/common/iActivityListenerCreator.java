package com.quanevan.tyty.common.ui.common;

import com.quanevan.common.UI.activity.ActivityHost;

import java.io.Serializable;

/** Travels to a screen with its intent and there creates the listener of that screen. */
public interface iActivityListenerCreator<T> extends Serializable {
    T create(ActivityHost activity);
}
