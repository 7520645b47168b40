/*
 * A listener creator that moves users between groups. create(groupId, users) captures the source
 * group and the users, and create(host) turns them into a GroupSelectListener bound to the host's
 * activity. Picking a group sends a class change from the source group to the picked one. On
 * success the screen posts event 37 with no payload, returns RESULT_OK and finishes.
 */
package com.quanevan.tyty.inst.ui.group.list.selectGroup;

import android.app.Activity;

import com.quanevan.common.UI.activity.ActivityHost;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.group.GroupSelectListener;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

/** Moves the users of a group to the group that is picked; event 37 tells the member lists. */
public class ExchangeForGroup implements iActivityListenerCreator<GroupSelectListener> {
    public final String groupId;
    public final ArrayList<SUser> users;

    private ExchangeForGroup(String groupId, ArrayList<SUser> users) {
        this.groupId = groupId;
        this.users = users;
    }

    public static iActivityListenerCreator<GroupSelectListener> create(String groupId, ArrayList<SUser> users) {
        return new ExchangeForGroup(groupId, users);
    }

    @Override
    public GroupSelectListener create(ActivityHost host) {
        Activity activity = host.getActivity();
        return new GroupSelectListener() {
            @Override
            public void onSelectGroup(SGroupInfo group) {
                // User ids are sent in the same order the users list holds them.
                List<String> userIds = new ArrayList<>();
                for (SUser user : users) {
                    userIds.add(user.userId);
                }
                Services.social.changeClass(groupId, group.id, userIds, (response, e) -> {
                    // On a failed check nothing is posted and the screen stays open.
                    if (ResponseChecker.check(activity, response, e, h.c(R.string.button_h_ban), true)) {
                        AppConfig.global.notifier.post(37, null);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                });
            }

            // A pick of several groups moves no one.
            @Override
            public void onSelectGroupList(List<SGroupInfo> groups) {
            }
        };
    }
}
