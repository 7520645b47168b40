/*
 * The answer holding a list of reading categories.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

public class CategoriesResponse extends ServiceResponse {
    public List<LSCategory> categories;
}
