/*
 * Keeps an ordered stack whose first entry is the root set by setSubview(); push() and pop()
 * change it, and each change empties this subview's own frame and attaches the last entry. pop()
 * releases the removed subview and never removes the root, so close() pops until only the root
 * remains. Visibility changes go only to the top entry, and release() releases every entry still
 * on the stack.
 */
package com.quanevan.common.UI;

import android.widget.FrameLayout;

import com.quanevan.common.UI.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of subviews over a root page: the top one is shown, close() goes back to the root.
 */
public class NavigationSubview extends Subview {
    private final List<Subview> stack = new ArrayList<>();

    public NavigationSubview(BaseActivity activity) {
        super(activity);
    }

    /** The root page. */
    public void setSubview(Subview root) {
        stack.clear();
        stack.add(root);
        showTop();
    }

    public void push(Subview subview) {
        stack.add(subview);
        showTop();
    }

    public void pop() {
        if (stack.size() > 1) {
            stack.remove(stack.size() - 1).release();
            showTop();
        }
    }

    public int size() {
        return stack.size();
    }

    public void close() {
        while (stack.size() > 1) {
            pop();
        }
    }

    private void showTop() {
        // The inherited getView() builds an empty FrameLayout because this constructor passes no
        // layout id, which this cast relies on.
        FrameLayout frame = (FrameLayout) getView();
        frame.removeAllViews();
        stack.get(stack.size() - 1).attachTo(frame);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).onVisibilityChanged(visible);
        }
    }

    @Override
    public void release() {
        for (Subview subview : stack) {
            subview.release();
        }
    }
}
