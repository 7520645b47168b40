/*
 * Lists the Child_Chinese subject's categories for picking books, one title row each, through the
 * base class's call to load.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.CategoriesResponse;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * Categories to pick books from.
 */
public class ChineseCategorySubview extends CategoryBaseSubview {

    public ChineseCategorySubview(BaseActivity activity, SelectContentActivity host, boolean onlySearchBook) {
        super(activity);
    }

    @Override
    protected void load(ResponseCallback<CategoriesResponse> callback) {
        // The subject key decides which subject's categories come back; EnglishCategorySubview
        // sends the same request with Child_English.
        Services.social.getSubjectCategories(0, 0, "Child_Chinese", callback);
    }
}
