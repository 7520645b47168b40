/*
 * Kinds of lecture, each with a Chinese display name from getTypeName; name() gives the constant
 * instead.
 */
package com.quanevan.service.social.model.course;

public enum eLectureType {
    public_course("公开课"),
    one_to_many_live("一对多直播"),
    one_to_one_live("一对一直播"),
    offline("线下课");

    private final String typeName;

    eLectureType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
