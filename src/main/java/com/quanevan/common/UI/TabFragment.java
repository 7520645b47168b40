package com.quanevan.common.UI;

import androidx.fragment.app.Fragment;

/** A fragment shown as a tab; told when its tab is shown or hidden. */
public abstract class TabFragment extends Fragment {

    public abstract void onVisibilityChanged(boolean isVisible);

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(!hidden);
    }
}
