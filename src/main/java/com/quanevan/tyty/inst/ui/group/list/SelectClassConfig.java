/*
 * Serializable settings for picking a class: five flags and the current user id are fixed at
 * construction, while a no-data message and a listener creator can be changed later through
 * setters.
 */
package com.quanevan.tyty.inst.ui.group.list;

import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;

import java.io.Serializable;

/** How the group list picks a class. */
public class SelectClassConfig implements Serializable {
    public final boolean multiSelect, showAll, showCourses, showCreate, showSearch;
    public final String curUserId;
    public String noDataMessage;
    public iActivityListenerCreator<?> listenerCreator;

    /**
     * The argument order differs from the field order: curUserId comes fourth, between showCourses
     * and showCreate.
     */
    public SelectClassConfig(boolean multiSelect, boolean showAll, boolean showCourses, String curUserId, boolean showCreate, boolean showSearch) {
        this.multiSelect = multiSelect;
        this.showAll = showAll;
        this.showCourses = showCourses;
        this.curUserId = curUserId;
        this.showCreate = showCreate;
        this.showSearch = showSearch;
    }

    public void setNoDataMessage(String message) {
        noDataMessage = message;
    }

    public void setActivityListenerCreator(iActivityListenerCreator<?> creator) {
        listenerCreator = creator;
    }
}
