package com.quanevan.service.social.model;

import com.quanevan.service.common.ServiceResponse;

/**
 * Today's study in seconds and the days studied in all.
 */
public class StudyClockRecordResponse extends ServiceResponse {
    public Today today;
    public int learnDays;

    public static class Today {
        public long learnTimeDur;
    }
}
