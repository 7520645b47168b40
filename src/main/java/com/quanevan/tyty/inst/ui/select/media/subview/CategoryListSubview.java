/*
 * Lists series-course categories as title rows: the base class calls load and shows one row for
 * each category in the reply.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.CategoriesResponse;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * The series courses by category.
 */
public class CategoryListSubview extends CategoryBaseSubview {

    public CategoryListSubview(BaseActivity activity, String categoryId, String title, boolean selectMode, String source, SelectContentActivity host, iActivityListenerCreator creator) {
        super(activity);
    }

    @Override
    protected void load(ResponseCallback<CategoriesResponse> callback) {
        // Sends the same request, with the same 0, 0 and false arguments, as CategorySubview, so
        // both pages list the same categories.
        Services.social.getCategories(0, 0, false, callback);
    }
}
