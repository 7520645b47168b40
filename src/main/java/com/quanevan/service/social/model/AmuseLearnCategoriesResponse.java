package com.quanevan.service.social.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

public class AmuseLearnCategoriesResponse extends ServiceResponse {
    public List<LSCategory> categories;
    /** More categories than the first page holds. */
    public boolean hasmore;
}
