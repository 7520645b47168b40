package com.quanevan.service.social.model;

import java.util.List;

/**
 * The follow-up plans of an intended student.
 */
public class SIntendTraceList {
    public List<SIntendTrace> traces;

    public static class SIntendTrace {
        public String traceStatusDesc;
        public String tracerNickname;
        public String planTime;
        public String content;
    }
}
