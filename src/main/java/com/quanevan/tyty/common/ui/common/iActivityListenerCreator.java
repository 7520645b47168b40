package com.quanevan.tyty.common.ui.common;

import com.quanevan.common.UI.activity.ActivityHost;

import java.io.Serializable;

/**
 * Travels to a screen in its intent and creates there the listener that handles the user's choice.
 */
public interface iActivityListenerCreator<T> extends Serializable {
    T create(ActivityHost activity);
}
