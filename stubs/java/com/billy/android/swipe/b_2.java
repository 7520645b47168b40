/*
 * Stand-in for SmartSwipe's swipe consumer (an obfuscated outside class that no registry serves):
 * the edges it may be swiped from (z() enables the top edge, C() disables it), told of the swipes
 * on its wrapper.
 */
package com.billy.android.swipe;

public class b_2 {
    public static final int DIRECTION_TOP = 4;
    protected SmartSwipeWrapper wrapper;
    private int enabledDirections;

    public b_2 z() {
        enabledDirections |= DIRECTION_TOP;
        return this;
    }

    public b_2 C() {
        enabledDirections &= ~DIRECTION_TOP;
        return this;
    }

    public boolean isTopEnabled() {
        return (enabledDirections & DIRECTION_TOP) != 0;
    }

    /** dx: how far the finger moved, to the right when positive. */
    protected void onSwiped(float dx) {
    }
}
