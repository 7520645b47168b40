package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.user.model.SUser;

import java.io.Serializable;

/**
 * A work a user shared (date in milliseconds; homeworkType "custom" for custom homework), or
 * content shared to a group (a folder, a courseware group or a single item) or into a category.
 */
public class SShare implements Serializable {
    public String id;
    public String mediaId;
    public String contentId;
    public String snapshotUrl;
    public String title;
    public String shareType;
    public eContentType contentType;
    public String homeworkType;
    public SUser user;
    public long date;
    public int reviewCount;
    /** A task: its type label, its dates (year-month-day); user is the teacher who gave it. */
    public String labelType;
    public String startDate;
    public String endDate;

    public boolean isFolder() {
        return "folder".equals(shareType);
    }

    public boolean isCoursewareGroup() {
        return "coursewareGroup".equals(shareType);
    }
}
