package com.quanevan.service.user.model;

import java.io.Serializable;

/**
 * A user; the profile fields (birthday as text, empiric and levelEmpiric: points reached and
 * needed for the next level) come with the user's info; role is the user's role in the group or
 * institution: student, trial, teacher, headTeacher, educator, admin or superAdmin.
 */
public class SUser implements Serializable {
    public String userId;
    public String nickName;
    public String username;
    public String realName;
    public String gender;
    public String city;
    public String birthday;
    public String mobile;
    public String receiveAddress;
    public String homeAddress;
    public int age;
    public String grade;
    public String school;
    public String levelName;
    public int empiric;
    public int levelEmpiric;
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
