/*
 * The two ways a course is scheduled: Regular or Calendar.
 */
package com.quanevan.service.social.model.course;

public enum eScheduleCourseType {
    Regular, Calendar
}
