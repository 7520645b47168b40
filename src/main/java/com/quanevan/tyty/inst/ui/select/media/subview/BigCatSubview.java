/*
 * A page for the Big Cat library, a Subview built on the given activity.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.SubviewStack;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * The Big Cat library.
 */
public class BigCatSubview extends Subview {

    /**
     * Takes the host, a listener and a recent-history stack along with the activity the base is
     * built on.
     */
    public BigCatSubview(BaseActivity activity, SelectContentActivity host, SelectContentActivity listener, SubviewStack recentHistory) {
        super(activity);
    }
}
