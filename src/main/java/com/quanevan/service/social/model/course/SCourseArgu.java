/*
 * A serializable course record, read by Gson, holding its lecture type, open type and two flags.
 */
package com.quanevan.service.social.model.course;

import java.io.Serializable;

/** A course as it is scheduled. */
public class SCourseArgu implements Serializable {
    public String id;
    public String title;
    public int number;
    public eLectureType lectureType;
    public boolean hasLiveBroadcast;
    public boolean hasGratis;
    public eCourseOpenType openType;
}
