package com.quanevan.service.social.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

/** The dates (yyyy-MM-dd) on which a group has lectures of one type. */
public class UserLecturesDateResponse extends ServiceResponse {
    public List<String> dates;
}
