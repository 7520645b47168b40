/*
 * Stand-in for SmartSwipe's listener (outside code that no registry serves).
 */
package com.billy.android.swipe.c;

import com.billy.android.swipe.SmartSwipeWrapper;

public interface b_2 {
    /** Attached to the wrapper. */
    void a(SmartSwipeWrapper wrapper, com.billy.android.swipe.b_2 consumer);

    /** A swipe starts. */
    void a(SmartSwipeWrapper wrapper, com.billy.android.swipe.b_2 consumer, int direction);

    void a(SmartSwipeWrapper wrapper, com.billy.android.swipe.b_2 consumer, int status, float xOff, float yOff, float moveDis);

    void a(SmartSwipeWrapper wrapper, com.billy.android.swipe.b_2 consumer, int direction, int settlement, float xVelocity);

    void a(SmartSwipeWrapper wrapper, com.billy.android.swipe.b_2 consumer, int direction, boolean closeToLeft, float swipedDistance);

    /** Detached from the wrapper. */
    void b(SmartSwipeWrapper wrapper, com.billy.android.swipe.b_2 consumer);

    /** The drawer opened. */
    void c(SmartSwipeWrapper wrapper, com.billy.android.swipe.b_2 consumer, int direction);

    /** The drawer closed. */
    void b(SmartSwipeWrapper wrapper, com.billy.android.swipe.b_2 consumer, int direction);
}
