/*
 * Stand-in for SmartSwipe's swipe consumer (an outside class that no registry serves): the edges
 * it may be swiped from (enableTop() enables the top edge, disableTop() disables it), told of the
 * swipes on its wrapper.
 */
package com.billy.android.swipe;

public class SwipeConsumer {
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_TOP = 4;
    protected SmartSwipeWrapper wrapper;
    private int enabledDirections;

    public SwipeConsumer enableTop() {
        enabledDirections |= DIRECTION_TOP;
        return this;
    }

    public SwipeConsumer disableTop() {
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
