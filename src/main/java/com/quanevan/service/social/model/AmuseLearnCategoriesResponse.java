package com.quanevan.service.social.model;

public class AmuseLearnCategoriesResponse extends CategoriesResponse {
    /** More categories than the first page holds. */
    public boolean hasmore;
}
