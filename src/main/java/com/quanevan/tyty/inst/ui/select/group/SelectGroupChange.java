package com.quanevan.tyty.inst.ui.select.group;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.ui.group.list.selectGroup.ExchangeForGroup;

import java.util.ArrayList;

/** Moves the teachers of a group to the class that is picked. */
public class SelectGroupChange {
    public static iActivityListenerCreator<GroupSelectListener> create(SGroupInfo group, ArrayList<SUser> users) {
        return ExchangeForGroup.create(group.id, users);
    }
}
