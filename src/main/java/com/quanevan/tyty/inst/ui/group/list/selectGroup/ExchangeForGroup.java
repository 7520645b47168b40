package com.quanevan.tyty.inst.ui.group.list.selectGroup;

import com.quanevan.common.UI.activity.ActivityHost;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.ui.select.group.GroupSelectListener;

import java.util.ArrayList;
import java.util.List;

/** Moves the users of a group to the group that is picked. */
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
    public GroupSelectListener create(ActivityHost activity) {
        return new GroupSelectListener() {
            @Override
            public void onSelectGroup(SGroupInfo group) {
            }

            @Override
            public void onSelectGroupList(List<SGroupInfo> groups) {
            }
        };
    }
}
