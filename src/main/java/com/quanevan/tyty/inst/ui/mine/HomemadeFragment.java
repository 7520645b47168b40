/*
 * Deprecated right-panel fragment that adds nothing to the base initialization and whose reload
 * does nothing.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.os.Bundle;

import com.quanevan.tyty.inst.ui.common.RightBaseFragment;

/**
 * 机构版的原创Fragment
 */

@Deprecated
public class HomemadeFragment extends RightBaseFragment
{
    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
    }

    @Override
    public void reload() {
    }
}
