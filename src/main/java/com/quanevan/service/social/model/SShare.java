package com.quanevan.service.social.model;

/**
 * Content shared to a group: a folder, a courseware group or a single item.
 */
public class SShare {
    public String id;
    public String mediaId;
    public String title;
    public String shareType;

    public boolean isFolder() {
        return "folder".equals(shareType);
    }

    public boolean isCoursewareGroup() {
        return "coursewareGroup".equals(shareType);
    }
}
