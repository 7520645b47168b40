/*
 * Whether a course opens as normal or as seriesCourses.
 */
package com.quanevan.service.social.model.course;

public enum eCourseOpenType {
    normal, seriesCourses
}
