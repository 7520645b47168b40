/*
 * Right-panel fragment that shows the study scores of the logged-in account by attaching a
 * StudyScoreSubview to its container during onInit.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.os.Bundle;

import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.ui.common.RightBaseFragment;
import com.quanevan.tyty.inst.ui.user.info.SUserProvider;
import com.quanevan.tyty.inst.ui.user.info.study.StudyScoreSubview;

public class StudyStatusFragment extends RightBaseFragment {

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        // The second argument is null here, unlike MineActivity, which passes the account's user
        // id. The user comes from the provider, which converts AppConfig.account.user on each
        // call.
        StudyScoreSubview fragment = new StudyScoreSubview(getBaseActivity(), null, new SUserProvider() {
            @Override
            public SUser getUser() {
                return AppConfig.account.user.toSUser();
            }
        });
        fragment.attachTo(getContainer());
    }
}
