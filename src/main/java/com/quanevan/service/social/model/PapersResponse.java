/*
 * A service answer holding a list of Paper; success is code 0.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

public class PapersResponse extends ServiceResponse {
    public List<Paper> papers;
}
