package com.quanevan.tyty.inst.ui.group.list.selectGroup;

import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.ui.select.group.GroupSelectListener;

import java.util.ArrayList;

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
}
