/*
 * A Subview for a class that keeps a closeable flag, set at construction or later by
 * setCloseable(), and a closer stored by attach(). The activity is cast to BaseActivity, so any
 * other Activity throws; hideSoftInput() hides the keyboard for this subview's own view.
 */
package com.quanevan.tyty.inst.ui.group.content;

import android.app.Activity;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.NavigationSubview;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.inst.Utils.KeyboardUtils;
import com.quanevan.tyty.inst.ui.user.info.listener.SubviewCloseable;

/**
 * A class's local teaching materials; closeable, it closes through the closer it is attached with.
 */
public class TeachingMaterialSubview extends Subview {
    public TeachingMaterialSubview(Activity activity, BaseActivity launcher, SGroupInfo group, boolean closeable) {
        super((BaseActivity) activity);
        this.closeable = closeable;
    }
    private boolean closeable;
    private SubviewCloseable closer;

    public void attach(NavigationSubview stock, SubviewCloseable closer) {
        this.closer = closer;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public void hideSoftInput() {
        KeyboardUtils.hide(getView());
    }
}
