package com.quanevan.tyty.common.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bar built from a layout; its view is created when a screen shows it.
 */
public class BaseBar {
    private final int layoutRes;
    private View view;

    public BaseBar(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public View createView(ViewGroup parent) {
        view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        onViewCreated(view);
        return view;
    }

    public void onViewCreated(View view) {
    }

    public View findView(int id) {
        return view.findViewById(id);
    }

    public View getView() {
        return view;
    }
}
