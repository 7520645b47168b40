/*
 * Edits one group on the server and spreads the result through the app notifier. Most actions
 * follow the same path: gather input by dialog or picker, call Services.social, let
 * ResponseChecker judge the reply, change local state only on success, post NotifyEvents, then
 * pass the outcome to the listener. Renaming also updates the name this editor returns through
 * getName. create is the only way to get an instance.
 */
package com.quanevan.tyty.inst.ui.group;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.InputDialog;
import com.quanevan.tyty.common.customView.MessageDialog;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/** Renames a group, changes its photo or deletes it on the server, and tells the app. */
public class GroupEditor {
    public static final int RESULT_NAME_CHANGED = 2;
    public static final int RESULT_DELETED = 3;

    public interface NameFinishListener {
        void onFinish(boolean result, String photoUrl);
    }

    public interface DeleteFinishListener {
        void onFinish(boolean result);
    }

    private final BaseActivity activity;
    private final String title;
    private final SGroupInfo group;
    /**
     * Starts as the group's title and follows each successful rename.
     */
    private String name;

    private GroupEditor(BaseActivity activity, String title, SGroupInfo group) {
        this.activity = activity;
        this.title = title;
        this.group = group;
        name = group.title;
    }

    /** title: what the group is called in the texts, a class or a group. */
    public static GroupEditor create(BaseActivity activity, String title, SGroupInfo group) {
        return new GroupEditor(activity, title, group);
    }

    public String getName() {
        return name;
    }

    /** A name of 1 to maxLength characters; the hint tells the limit. */
    public void editName(SGroupInfo group, int maxLength, DeleteFinishListener listener, String hint) {
        InputDialog dialog = new InputDialog(activity, title, hint, text -> {
            String newName = text.trim();
            // The name is trimmed first, so "  ab  " counts as 2 characters. An empty result or
            // one longer than maxLength goes to ResponseChecker with the hint, and no request is
            // sent.
            if (newName.isEmpty() || newName.length() > maxLength) {
                ResponseChecker.check(activity, null, null, hint);
                return;
            }
            Services.social.renameGroup(group.id, newName, (response, e) -> {
                boolean renamed = ResponseChecker.check(activity, response, e, title, true);
                if (renamed) {
                    name = newName;
                    group.title = newName;
                    // Both INFO_CHANGED and UPDATED are posted, so listeners of either event see
                    // the new title.
                    AppConfig.global.notifier.post(NotifyEvents.Group.INFO_CHANGED, group);
                    AppConfig.global.notifier.post(NotifyEvents.Group.UPDATED, group);
                }
                // The listener is called on failure too, with false.
                listener.onFinish(renamed);
            });
        });
        // The dialog opens with the group's current title ready to edit.
        dialog.editText.setText(group.title);
        dialog.show();
    }

    /** Picks an image and makes it the group's photo. */
    public void changePhoto(NameFinishListener listener) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startForResult(pick, (resultCode, data) -> {
            // A cancelled pick, or one with no content URI, ends quietly and the listener is never
            // called.
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                return;
            }
            // The content URI string itself is sent as the photo URL and stored on the group.
            String photoUrl = data.getData().toString();
            Services.social.changeGroupPhoto(group.id, photoUrl, (response, e) -> {
                boolean changed = ResponseChecker.check(activity, response, e, title, true);
                if (changed) {
                    group.photoUrl = photoUrl;
                    AppConfig.global.notifier.post(NotifyEvents.Group.UPDATED, group);
                }
                listener.onFinish(changed, photoUrl);
            });
        });
    }

    public void confirmDelete(String message, DeleteFinishListener listener) {
        // delete runs only from the click handler given here, with the same listener.
        MessageDialog.showConfirm(activity, h.c(R.string.title_t_shi), message, h.c(R.string.button_q_xiao),
                h.c(R.string.button_q_ding), v -> delete(listener));
    }

    public void delete(DeleteFinishListener listener) {
        Services.social.deleteGroup(group.id, (response, e) -> {
            boolean deleted = ResponseChecker.check(activity, response, e, h.c(R.string.message_tst_delete_fail), true);
            if (deleted) {
                AppConfig.global.notifier.post(NotifyEvents.Group.REMOVED, group);
            }
            // Unlike the other actions, this one allows a null listener.
            if (listener != null) {
                listener.onFinish(deleted);
            }
        });
    }

    /** The user leaves the group. */
    public void deleteAsUser(DeleteFinishListener listener, SUser user) {
        // Leaving uses removeFromClass with the user's id and the app's active key; the local
        // group object is left unchanged, and only REMOVED is posted.
        Services.social.removeFromClass(group.id, user.userId, AppConfig.global.activeKey, (response, e) -> {
            boolean left = ResponseChecker.check(activity, response, e, h.c(R.string.message_tst_move_out_of_class), true);
            if (left) {
                AppConfig.global.notifier.post(NotifyEvents.Group.REMOVED, group);
            }
            listener.onFinish(left);
        });
    }

    public void release() {
    }
}
