/*
 * The account's information and settings page, a Subview built on the given activity.
 */
package com.quanevan.tyty.inst.ui.user;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The account's information and settings.
 */
public class InfoSettingSubview extends Subview {
    public InfoSettingSubview(BaseActivity activity) {
        super(activity);
    }
}
