/*
 * Stand-in for SmartSwipe's consumer (outside code that no registry serves): told of the swipes
 * on its wrapper.
 */
package com.billy.android.swipe;

public abstract class b_2 {
    protected SmartSwipeWrapper wrapper;

    /** dx: how far the finger moved, to the right when positive. */
    protected abstract void onSwiped(float dx);
}
