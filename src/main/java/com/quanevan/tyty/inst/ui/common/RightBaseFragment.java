package com.quanevan.tyty.inst.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A fragment on the right of a screen: onInit fills its container.
 */
public class RightBaseFragment extends Fragment {
    private FrameLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        onInit(savedInstanceState);
        return container;
    }

    public void onInit(Bundle savedInstanceState) {
    }

    /** Loads the content again. */
    public void reload() {
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public ViewGroup getContainer() {
        return container;
    }
}
