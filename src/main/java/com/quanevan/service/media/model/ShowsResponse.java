/*
 * The answer holding one page of shows.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

public class ShowsResponse extends ServiceResponse {
    public List<SShow> shows;
}
