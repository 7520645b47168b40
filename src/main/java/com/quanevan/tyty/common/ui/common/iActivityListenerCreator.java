package com.quanevan.tyty.common.ui.common;

import java.io.Serializable;

/** Travels in an intent to the screen that it makes a listener for. */
public interface iActivityListenerCreator<T> extends Serializable {
}
