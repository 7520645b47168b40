/*
 * The answer holding the one category that was added.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ServiceResponse;

public class CategoryResponse extends ServiceResponse {
    public LSCategory category;
}
