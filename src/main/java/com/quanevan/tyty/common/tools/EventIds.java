package com.quanevan.tyty.common.tools;

/**
 * Ids of the usage events that EventRecorder counts.
 */
public class EventIds {
    public static final String COURSEWARE_LIST = "courseware_list";
    public static final String COURSEWARE_DELETE = "courseware_delete";
    public static final String OPEN_GROUP_LIST = "open_group_list";
    public static final String OPEN_GROUP_MAIN = "open_group_main";
}
