/*
 * Declares how a button list creates and holds its buttons. Each add method returns a ButtonHolder
 * for a new button of one kind. Other members add, remove or clear raw child views, control
 * scrolling and expose the scrolling frame.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list of buttons, such as the left column of a split screen.
 */
public interface ButtonContainer {
    /**
     * Receives the touch events the container passes to it through setOnInterrupTouchListener.
     */
    interface TouchInterceptListener {
        void onInterceptTouch(MotionEvent event);
    }

    ButtonHolder addCategoryButton(Context context);

    ButtonHolder addPlainButton(Context context);

    ButtonHolder addTabButton(Context context, String title);

    ButtonHolder addSmallTextButton(Context context, String title);

    ButtonHolder addAdjustableButton(Context context);

    ButtonHolder addMatchAdjustableButton(Context context);

    View inflateButtonView(Context context, int layout);

    void appendChildView(View view);

    ColorFiltButton createColorButton(Context context, String btnText);

    void removeChildView(View view);

    void clearChildViews();

    void setOnInterrupTouchListener(TouchInterceptListener listener);

    void applyLayoutBelowHead();

    void setCanScroll(boolean flag);

    FrameLayout getScrollView();

    /** Hides the buttons. */
    void collapse();
}
