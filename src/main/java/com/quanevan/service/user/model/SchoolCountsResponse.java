/*
 * A ServiceResponse holding a list of SSchoolCount entries in data.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

public class SchoolCountsResponse extends ServiceResponse {
    public List<SSchoolCount> data;
}
