/*
 * Stand-in for SmartSwipe's wrapper (outside code that no registry serves, names as the app's
 * build calls them): a frame around a view that hands horizontal swipes to its consumer.
 */
package com.billy.android.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SmartSwipeWrapper extends FrameLayout {
    private SwipeConsumer consumer;
    private float downX;

    public SmartSwipeWrapper(Context context) {
        super(context);
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        this.consumer = consumer;
        consumer.wrapper = this;
        return consumer;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && consumer != null) {
            consumer.onSwiped(event.getX() - downX);
        }
        return true;
    }
}
