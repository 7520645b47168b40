/*
 * Runs member actions for one group on the server: deleting selected users, changing their expiry
 * date and removing a single user from a class. Each bulk action first refuses an empty selection,
 * builds a list of user ids, sends one request and reports through a callback. Deletion keeps the
 * last reply and accumulates the nicknames of users the server could not remove, so callers can
 * read them and must clear them between runs.
 */
package com.quanevan.tyty.inst.ui.group;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.FinishCallback;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.ServiceResponse;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.user.model.DeleteStudentMessage;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.customView.InputDialog;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.ui.base.PageList;
import com.quanevan.tyty.inst.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

/** Removes members of a group, moves them out of the class and edits their expiry date. */
public class GroupManagerHelper {
    public enum eDeleteFrom {
        eDeleteFromInst,
        eDeleteFromClass
    }

    public interface Callback {
        void onFinish(boolean success, eDeleteFrom from);
    }

    private final BaseActivity activity;
    private final SGroupInfo group;
    /**
     * Reloaded after a successful expiry change so the new dates show.
     */
    private final PageList<SUser, ?> userList;
    private final boolean teacherList;
    private DeleteStudentMessage deleteMessage;
    /**
     * Grows with each delete reply until clearFailedNames empties it.
     */
    private final List<String> failedNames = new ArrayList<>();

    public GroupManagerHelper(BaseActivity activity, SGroupInfo group, PageList<SUser, ?> userList, boolean teacherList) {
        this.activity = activity;
        this.group = group;
        this.userList = userList;
        this.teacherList = teacherList;
    }

    /** Teachers are removed from the institution's staff of the class, learners from the class. */
    public void deleteUsers(List<SUser> users, Callback callback, boolean fromClass, String activeKey) {
        // An empty selection hands the prompt to ResponseChecker, and the callback is never
        // called.
        if (users.isEmpty()) {
            ResponseChecker.check(activity, null, null, h.c(R.string.message_tst_select_user_first));
            return;
        }
        List<String> userIds = new ArrayList<>();
        for (SUser user : users) {
            userIds.add(user.userId);
        }
        Services.social.deleteGroupUsers(group.id, userIds, activeKey, (response, e) -> {
            // On a failed request the callback gets false and a null origin.
            if (!ResponseChecker.check(activity, response, e, h.c(R.string.message_tst_delete_fail), true)) {
                callback.onFinish(false, null);
                return;
            }
            deleteMessage = response;
            // A null list adds no names and, below, counts as full success.
            if (response.studentMessageList != null) {
                for (DeleteStudentMessage.StudentMessage student : response.studentMessageList) {
                    failedNames.add(student.nickName);
                }
            }
            // Success holds only when the reply lists no failed user; a list with one entry gives
            // false even though the request passed the check.
            boolean success = response.studentMessageList == null || response.studentMessageList.isEmpty();
            // The origin comes from teacherList: a teacher list reports eDeleteFromInst, and any
            // other list reports eDeleteFromClass.
            callback.onFinish(success, teacherList ? eDeleteFrom.eDeleteFromInst : eDeleteFrom.eDeleteFromClass);
        });
    }

    public DeleteStudentMessage getDeleteMessage() {
        return deleteMessage;
    }

    public List getFailedNames() {
        return failedNames;
    }

    public void clearFailedNames() {
        failedNames.clear();
    }

    /** Asks for the new date, year-month-day, and gives it to every user. */
    public void editExpiry(List<SUser> users, FinishCallback callback) {
        if (users.isEmpty()) {
            ResponseChecker.check(activity, null, null, h.c(R.string.message_tst_select_user_first));
            return;
        }
        new InputDialog(activity, h.c(R.string.button_xgyxq), h.c(R.string.description_yxq), text -> {
            String date = text.trim();
            // The text must parse with DateUtils.displayFormat; a parse failure reports the format
            // hint, ends with false and sends no request.
            try {
                DateUtils.displayFormat.parse(date);
            } catch (ParseException e) {
                ResponseChecker.check(activity, null, null, h.c(R.string.description_yxq));
                callback.onFinish(false);
                return;
            }
            List<String> userIds = new ArrayList<>();
            for (SUser user : users) {
                userIds.add(user.userId);
            }
            // The trimmed text is sent as typed, not the parsed Date.
            Services.social.editExpiry(group.id, userIds, date, (response, e) -> {
                boolean edited = ResponseChecker.check(activity, response, e, h.c(R.string.button_xgyxq), true);
                if (edited) {
                    userList.reload();
                }
                callback.onFinish(edited);
            });
        }).show();
    }

    /**
     * A direct pass-through; the caller's callback gets the raw reply with no check.
     */
    public void removeFromClass(String groupId, SUser user, String activeKey, ResponseCallback<ServiceResponse> callback) {
        Services.social.removeFromClass(groupId, user.userId, activeKey, callback);
    }

    public void release() {
    }
}
