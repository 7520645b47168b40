/*
 * The answer holding a list of shares.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

public class SharesResponse extends ServiceResponse {
    public List<SShare> shares;
}
