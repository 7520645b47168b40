/*
 * A group chat subview whose constructor casts the Activity to BaseActivity, so a non-BaseActivity
 * throws ClassCastException; its pause, resume and stop hooks are empty.
 */
package com.quanevan.tyty.inst.ui.group;

import android.app.Activity;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
/**
 * The chat of a group.
 */
public class GroupChatSubview extends Subview {
    public GroupChatSubview(Activity activity, String hxGroupId) {
        super((BaseActivity) activity);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }
}
