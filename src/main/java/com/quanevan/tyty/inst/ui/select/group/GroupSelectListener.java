/*
 * Receives a picker's choice: one group, a list of groups, or a titled list with a selected index.
 */
package com.quanevan.tyty.inst.ui.select.group;

import com.quanevan.service.social.model.SGroupInfo;

import java.util.List;

public interface GroupSelectListener {
    void onSelectGroup(SGroupInfo groupInfo);

    void onSelectGroupList(List<SGroupInfo> groupInfoList);

    default void onSelectTitledGroupList(List<SGroupInfo> groupInfoList, int selectedIndex) {
    }
}
