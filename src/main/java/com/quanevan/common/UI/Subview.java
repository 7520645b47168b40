package com.quanevan.common.UI;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A part of a screen with a view of its own, created when it is first shown and attached to
 * whichever container shows it.
 */
public class Subview {
    protected BaseActivity activity;
    private final int layoutId;
    private View view;

    public Subview(BaseActivity activity) {
        this(activity, 0);
    }

    public Subview(BaseActivity activity, int layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public View getView() {
        if (view == null) {
            view = createView();
            initSubviews();
        }
        return view;
    }

    /** The layout given to the constructor, or an empty frame. */
    protected View createView() {
        if (layoutId != 0) {
            return LayoutInflater.from(activity).inflate(layoutId, null, false);
        }
        return new FrameLayout(activity);
    }

    protected void initSubviews() {
    }

    public <T extends View> T findView(int id) {
        return getView().findViewById(id);
    }

    public void attachTo(ViewGroup parent) {
        attachTo(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void attachTo(ViewGroup parent, ViewGroup.LayoutParams params) {
        View v = getView();
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        parent.addView(v, params);
    }

    /** Called when the subview is shown or hidden in its container. */
    public void onVisibilityChanged(boolean visible) {
    }

    public void release() {
    }
}
