/*
 * Starts the organization picker for a result, passing the config's select type and exit
 * orientation as intent extras; the picked users come back through the callback.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.activity.ActivityLauncher;

/**
 * Picks departments or users of the institution's organization; returns the users under "kUserInfo".
 */
public class SelectOrganizationSchemaActivity extends BaseActivity {
    /**
     * config must be non-null, since both of its fields are read directly into the intent.
     */
    public static void start(BaseActivity activity, OrganizationSchemaSelectConfig config, ActivityLauncher.Callback callback) {
        Intent intent = new Intent(activity, SelectOrganizationSchemaActivity.class);
        intent.putExtra("selectType", config.selectType);
        intent.putExtra("exitPortraitConfig", config.exitPortraitConfig);
        activity.startForResult(intent, callback);
    }
}
