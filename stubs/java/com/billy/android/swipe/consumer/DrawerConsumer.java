/*
 * Stand-in for SmartSwipe's drawer consumer (outside code that no registry serves): a swipe to
 * the left opens the drawer view on the right, a swipe to the right closes it.
 */
package com.billy.android.swipe.consumer;

import android.view.View;

import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.listener.SwipeListener;

import java.util.ArrayList;
import java.util.List;

public class DrawerConsumer extends SwipeConsumer {
    private static final float MIN_SWIPE = 40;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private View drawer;
    private boolean enabled = true;
    private boolean opened;

    /** The view that opens. */
    public DrawerConsumer setRightDrawerView(View drawer) {
        this.drawer = drawer;
        return this;
    }

    /** The colour over the content while open. */
    public DrawerConsumer setScrimColor(int scrimColor) {
        return this;
    }

    public DrawerConsumer addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Swipes open the drawer on the right. */
    public DrawerConsumer enableRight() {
        enabled = true;
        return this;
    }

    /** No swipe opens it. */
    public DrawerConsumer disableRight() {
        enabled = false;
        return this;
    }

    /** Closes it at once. */
    public void close() {
        if (opened) {
            opened = false;
            for (SwipeListener listener : listeners) {
                listener.onSwipeClosed(wrapper, this, DIRECTION_RIGHT);
            }
        }
    }

    @Override
    protected void onSwiped(float dx) {
        if (dx < -MIN_SWIPE && enabled && !opened && drawer != null) {
            opened = true;
            for (SwipeListener listener : listeners) {
                listener.onSwipeOpened(wrapper, this, DIRECTION_RIGHT);
            }
        } else if (dx > MIN_SWIPE) {
            close();
        }
    }
}
