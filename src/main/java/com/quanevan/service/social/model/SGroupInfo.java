/*
 * Describes a group read from GroupsResponse, and answers role checks from the myRole string.
 * Because myRole is one string, only one of the admin, educator or guest checks can be true at a
 * time.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;
import java.util.List;

/**
 * A class or a plain group, with the signed-in user's role in it (myRole: guest, member,
 * educator or admin).
 */
public class SGroupInfo implements Serializable {
    public String id;
    public String title;
    public String hxGroupId;
    public String photoUrl;
    public String creatorId;
    public eGroupType groupType;
    public String myRole;
    public int studentCount;
    public int studentMaxCount;
    /**
     * Private, unlike the other fields, so it is reached only through getCourses and setCourses.
     */
    private List<String> courses;

    public String getID() {
        return id;
    }

    public boolean isClass() {
        // Only the constant eGroupType.inst_class counts as a class; a null groupType is false.
        return groupType == eGroupType.inst_class;
    }

    public boolean amIGuest() {
        // A missing role is treated as guest, but amIAdmin and amIGroupEducator are false for it.
        return myRole == null || "guest".equals(myRole);
    }

    public boolean amIAdmin() {
        return "admin".equals(myRole);
    }

    public boolean amIGroupEducator() {
        return "educator".equals(myRole);
    }

    public List<String> getCourses() {
        return courses;
    }

    public void setCourses(List<String> courses) {
        this.courses = courses;
    }
}
