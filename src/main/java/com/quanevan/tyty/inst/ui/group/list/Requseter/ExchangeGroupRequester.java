/*
 * Builds the group picker's listener that moves the given users out of this group, by forwarding
 * the group's id and the users to ExchangeForGroup; group must not be null.
 */
package com.quanevan.tyty.inst.ui.group.list.Requseter;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.ui.group.list.selectGroup.ExchangeForGroup;
import com.quanevan.tyty.inst.ui.select.group.GroupSelectListener;

import java.util.ArrayList;

/** The groups that the users of a group may be moved to. */
public class ExchangeGroupRequester {
    public static iActivityListenerCreator<GroupSelectListener> create(SGroupInfo group, ArrayList<SUser> users) {
        return ExchangeForGroup.create(group.id, users);
    }
}
