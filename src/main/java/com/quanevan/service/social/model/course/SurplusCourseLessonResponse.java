package com.quanevan.service.social.model.course;

import com.quanevan.service.common.ServiceResponse;

/** The institution's remaining live time. */
public class SurplusCourseLessonResponse extends ServiceResponse {
    /** Minutes; negative when the live time is overdrawn. */
    public int available;
}
