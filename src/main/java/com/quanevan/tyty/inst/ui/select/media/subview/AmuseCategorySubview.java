/*
 * Lists the categories of one action type. The base class calls load and adds one title row for
 * each category in a reply that passes its check. This class forwards that request together with
 * the action type it was given.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.Services;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.social.model.CategoriesResponse;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * The categories of an action type.
 */
public class AmuseCategorySubview extends CategoryBaseSubview {
    /**
     * The action type sent with every category request; it is set once, in the constructor.
     */
    private final eMainItemActionType actionType;

    public AmuseCategorySubview(BaseActivity activity, eMainItemActionType actionType, String categoryId, String title, boolean selectMode, String source, SelectContentActivity host, iActivityListenerCreator creator) {
        super(activity);
        this.actionType = actionType;
    }

    @Override
    protected void load(ResponseCallback<CategoriesResponse> callback) {
        // The method reference hands the service's reply to the base class's callback through its
        // onFinish.
        Services.social.getAmuseLearnCategories(actionType, callback::onFinish);
    }
}
