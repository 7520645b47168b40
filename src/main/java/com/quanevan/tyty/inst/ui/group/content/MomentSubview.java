package com.quanevan.tyty.inst.ui.group.content;

import android.app.Activity;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.community.model.eMomentType;
import com.quanevan.service.community.model.eTargetType;

/**
 * The moments of a group; embedded in a screen of its own.
 */
public class MomentSubview extends Subview {
    public MomentSubview(Activity activity, String groupId, eMomentType momentType, eTargetType targetType) {
        super((BaseActivity) activity);
    }
    public boolean embedded;
}
