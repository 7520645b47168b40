package com.quanevan.tyty.inst.ui.select.group;

import com.quanevan.service.social.model.SGroupInfo;

import java.util.List;

/** Told what a group picker picked. */
public interface GroupSelectListener {
    void onSelectGroup(SGroupInfo group);

    void onSelectGroupList(List<SGroupInfo> groups);

    /** Groups picked under one of the picker's titled tabs. */
    default void onSelectTitledGroupList(List<SGroupInfo> groups, int selectedIndex) {
    }
}
