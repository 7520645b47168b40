/*
 * Opens the sub-module content screen without waiting for a result. The module response is packed
 * through IntentHelper, with the bind type and the title under the "moduleBindType" and "title"
 * keys.
 */
package com.quanevan.tyty.inst.ui.books;

import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.apppages.model.ManagerModuleSubDataResponse;
import com.quanevan.tyty.common.tools.IntentHelper;

/**
 * The content of a module's sub-modules.
 */
public class ContentManagerActivity extends BaseActivity {

    public static void start(BaseActivity activity, ManagerModuleSubDataResponse response, String moduleBindType, String title) {
        Intent intent = new Intent(activity, ContentManagerActivity.class);
        IntentHelper.putExtra(intent, response);
        intent.putExtra("moduleBindType", moduleBindType);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
