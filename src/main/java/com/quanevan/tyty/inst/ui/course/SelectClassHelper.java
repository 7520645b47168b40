/*
 * Opens SelectMyClassActivity with the current group and hands the group it returns to a callback.
 */
package com.quanevan.tyty.inst.ui.course;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.ValueCallback;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.inst.ui.select.group.SelectMyClassActivity;

/** Picks a class in place of the given one; the callback gets the class picked, or null. */
public class SelectClassHelper {
    private final BaseActivity activity;

    public SelectClassHelper(Activity activity) {
        // Cast: only a BaseActivity can be passed, since startForResult is needed.
        this.activity = (BaseActivity) activity;
    }

    public void selectClass(SGroupInfo group, ValueCallback callback) {
        Intent intent = new Intent(activity, SelectMyClassActivity.class).putExtra("kGroupInfo", group);
        // The callback gets null unless the result is RESULT_OK with data; the same kGroupInfo key
        // is used in both directions.
        activity.startForResult(intent, (resultCode, data) -> callback.onFinish(
                resultCode == Activity.RESULT_OK && data != null ? data.getSerializableExtra("kGroupInfo") : null));
    }
}
