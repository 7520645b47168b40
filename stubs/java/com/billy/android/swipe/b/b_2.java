/*
 * Stand-in for SmartSwipe's drawer consumer (outside code that no registry serves): a swipe to
 * the left opens the drawer view on the right, a swipe to the right closes it.
 */
package com.billy.android.swipe.b;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends com.billy.android.swipe.b_2 {
    public static final int RIGHT = 2;
    private static final float MIN_SWIPE = 40;
    private final List<com.billy.android.swipe.c.b_2> listeners = new ArrayList<>();
    private View drawer;
    private boolean enabled = true;
    private boolean opened;

    /** The view that opens. */
    public b_2 c(View drawer) {
        this.drawer = drawer;
        return this;
    }

    /** The colour over the content while open. */
    public b_2 o(int scrimColor) {
        return this;
    }

    public b_2 b(com.billy.android.swipe.c.b_2 listener) {
        listeners.add(listener);
        return this;
    }

    /** Swipes open the drawer on the right. */
    public b_2 A() {
        enabled = true;
        return this;
    }

    /** No swipe opens it. */
    public b_2 D() {
        enabled = false;
        return this;
    }

    /** Closes it at once. */
    public void v() {
        if (opened) {
            opened = false;
            for (com.billy.android.swipe.c.b_2 listener : listeners) {
                listener.b(wrapper, this, RIGHT);
            }
        }
    }

    @Override
    protected void onSwiped(float dx) {
        if (dx < -MIN_SWIPE && enabled && !opened && drawer != null) {
            opened = true;
            for (com.billy.android.swipe.c.b_2 listener : listeners) {
                listener.c(wrapper, this, RIGHT);
            }
        } else if (dx > MIN_SWIPE) {
            v();
        }
    }
}
