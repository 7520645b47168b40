/*
 * A ServiceResponse that lists the user's works as SOpus items.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

public class OpusesResponse extends ServiceResponse {
    public List<SOpus> opuses;
}
