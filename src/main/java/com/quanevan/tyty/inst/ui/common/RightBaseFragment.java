/*
 * A fragment that builds its view in code: a vertical layout with a header frame over a container
 * frame. It hands control to onInit before returning that view. Subclasses fill the container,
 * swap the header layout, and are told of resume and pause through onUserVisibleChanged.
 */
package com.quanevan.tyty.inst.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A fragment on the right of a screen: an optional header above its container; onInit fills the
 * container.
 */
public class RightBaseFragment extends Fragment {
    private LinearLayout root;
    private FrameLayout header;
    private FrameLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        header = new FrameLayout(inflater.getContext());
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(inflater.getContext());
        // Height 0 with weight 1 lets the container take all the space the wrap-content header
        // leaves.
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // root, header and container are already set here, so findView, getContainer and
        // setHeaderLayout work inside onInit.
        onInit(savedInstanceState);
        return root;
    }

    public void onInit(Bundle savedInstanceState) {
    }

    /** Loads the content again. */
    public void reload() {
    }

    public BaseActivity getBaseActivity() {
        // Cast: the host activity must be a BaseActivity, and getActivity returns null while the
        // fragment is detached.
        return (BaseActivity) getActivity();
    }

    public ViewGroup getContainer() {
        return container;
    }

    public View findView(int id) {
        return root.findViewById(id);
    }

    public void setHeaderLayout(int layoutRes) {
        header.removeAllViews();
        LayoutInflater.from(header.getContext()).inflate(layoutRes, header, true);
    }

    /** A pull-to-refresh grid or list that fills the container. */
    public View createContentView(iRightBaseViewListener.eContentStyle style) {
        // Any style other than ePullToRefreshGrid gives a list; the container is cleared first, so
        // only the newest content view stays.
        View view = style == iRightBaseViewListener.eContentStyle.ePullToRefreshGrid
                ? new PullToRefreshGridView(container.getContext()) : new PullToRefreshListView(container.getContext());
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Called when the fragment comes into view or goes out of it. */
    public void onUserVisibleChanged(boolean visible) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported after super.onResume, so the hook runs with the fragment already resumed.
        onUserVisibleChanged(true);
    }

    @Override
    public void onPause() {
        // Reported before super.onPause, while the fragment is still resumed.
        onUserVisibleChanged(false);
        super.onPause();
    }
}
