package com.quanevan.service.user.model;

import java.io.Serializable;

/**
 * A user; role is the user's role in the group or institution: student, trial, teacher,
 * headTeacher, educator, admin or superAdmin.
 */
public class SUser implements Serializable {
    public String userId;
    public String nickName;
    public String photourl;
    public String level;
    public String role;
    /** The state of the membership: using, expiring, inactive or expired. */
    public String activeState;
    public String expireDate;
    public boolean isvalidate;
    public boolean audition;
    public boolean sample;

    public String getID() {
        return userId;
    }

    public boolean isMember() {
        return "student".equals(role);
    }

    public boolean isTrial() {
        return "trial".equals(role);
    }

    public boolean isAudition() {
        return audition;
    }

    public boolean isSampleStudentOrTeacher() {
        return sample;
    }

    public boolean isSupperAdmin() {
        return "superAdmin".equals(role);
    }

    public boolean isAdmin() {
        return "admin".equals(role);
    }

    public boolean isGroupEducator() {
        return "educator".equals(role);
    }

    public boolean isGroupHeadTeacher() {
        return "headTeacher".equals(role);
    }

    public boolean isOnlyTeacher() {
        return "teacher".equals(role);
    }
}
