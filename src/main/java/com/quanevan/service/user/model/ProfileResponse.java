package com.quanevan.service.user.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

/**
 * The signed-in account: who it is, the institution its session is in and every campus it
 * may switch to.
 */
public class ProfileResponse extends ServiceResponse {
    public String userId;
    public String userName;
    /** teacher, student or admin. */
    public String role;
    public boolean hasFriend;
    public boolean hasGroupChat;
    public boolean canUploadContent;
    /** Names of the granted permissions, such as manageCourse. */
    public List<String> permissions;
    public SFeatures features;
    public SInstitution institution;
    public List<SCampus> schoolsAndCourses;
    public Remind levelTestRemind;
}
