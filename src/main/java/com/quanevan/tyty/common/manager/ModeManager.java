package com.quanevan.tyty.common.manager;

/**
 * Whether a list is being edited.
 */
public class ModeManager {
    public boolean editing;
}
