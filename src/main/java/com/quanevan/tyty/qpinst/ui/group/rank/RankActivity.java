package com.quanevan.tyty.qpinst.ui.group.rank;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.tools.IntentHelper;

/**
 * The ranking of a class's members; without a class, of the institution.
 */
public class RankActivity extends BaseActivity {

    public static void launch(Activity activity, SGroupInfo group) {
        Intent intent = new Intent(activity, RankActivity.class);
        if (group != null) {
            IntentHelper.putExtra(intent, group);
        }
        activity.startActivity(intent);
    }
}
