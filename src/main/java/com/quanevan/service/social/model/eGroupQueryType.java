package com.quanevan.service.social.model;

/** Which members of a group are asked for: everyone, the learners, or the admins and teachers. */
public enum eGroupQueryType {
    all,
    groupMember,
    adminAndTeacher
}
