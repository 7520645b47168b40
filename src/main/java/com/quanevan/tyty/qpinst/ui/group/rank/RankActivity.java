package com.quanevan.tyty.qpinst.ui.group.rank;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;

/**
 * The ranking of a class's members; without a class, of the institution.
 */
public class RankActivity extends BaseActivity {
    public static void start(Activity activity, SGroupInfo group) {
        activity.startActivity(new Intent(activity, RankActivity.class).putExtra("kGroupInfo", group));
    }
}
