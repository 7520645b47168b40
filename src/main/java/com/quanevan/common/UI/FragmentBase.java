package com.quanevan.common.UI;

import androidx.fragment.app.Fragment;

import com.quanevan.common.UI.activity.BaseActivity;

/** A fragment shown in one of the app's screens. */
public class FragmentBase extends Fragment {
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
