/*
 * Shows an input dialog, prefilled with name, under the create-collection title and the given
 * hint. Typed text that is neither null nor empty goes to the listener together with the groupId.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.app.Activity;
import android.text.TextUtils;

import com.quanevan.tyty.common.customView.InputDialog;
import com.quanevan.tyty.inst.R;

/** Asks for the name of a new courseware collection and hands it on. */
public class CollectionPicker {
    public interface OnCollectionPickedListener {
        void onCollectionPicked(String groupId, String name);
    }

    public static void show(Activity activity, String groupId, String name, String hint, OnCollectionPickedListener listener) {
        new InputDialog(activity, activity.getString(R.string.button_create_courseware_collection), hint, text -> {
            // With empty text the listener is not called.
            if (!TextUtils.isEmpty(text)) {
                listener.onCollectionPicked(groupId, text);
            }
        }).setText(name).show();
    }
}
