/*
 * Screen for adding a member to a department. start passes the applicant as a serializable extra
 * and the department through IntentHelper, and puts the AddToQPInst object into ObjectCache under
 * "user_key". It then launches the screen for a result. onCreate reads all three back before
 * building the presenter, which draws into the content container. The footer's confirm button
 * hands submission to that presenter.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.activity.ActivityLauncher;
import com.quanevan.service.social.model.department.Department;
import com.quanevan.service.user.model.SInstApplicant;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.tools.IntentHelper;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.ObjectCache;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.footer.FooterBar;
import com.quanevan.tyty.inst.ui.manage.validily.AddToQPInst;

import solid.ren.skinlibrary.b.h;

public class addUserInfoQPActivity extends ViewBaseActivity {

    public static void start(BaseActivity activity, AddToQPInst user, SInstApplicant applicant, Department department, ActivityLauncher.Callback callback) {
        Intent intent = new Intent(activity, addUserInfoQPActivity.class);
        intent.putExtra("kInstApplicant", applicant);
        IntentHelper.putExtra(intent, department);
        // This object goes through the shared cache, not the intent; onCreate must read it with
        // the same key.
        ObjectCache.getInstance().put("user_key", user);
        activity.startForResult(intent, callback);
    }

    TextView titleView;
    private Department department;
    private SInstApplicant applicant;
    private AddToQPInst qpInst;

    private ColorFiltButton confirmButton;
    private AddUserInfoQPPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new com.quanevan.tyty.inst.ui.common.header.CommonHeader(h.c(R.string.description_tjcy)));

        // These three values must be read before initContent, because the presenter takes them in
        // its constructor.
        department = IntentHelper.getExtra(getIntent(), Department.class);
        applicant = (SInstApplicant) getIntent().getSerializableExtra("kInstApplicant");
        qpInst = (AddToQPInst) ObjectCache.getInstance().get("user_key");
        initContent();
    }

    private void initContent() {
        presenter = new AddUserInfoQPPresenter(getActivity(), titleView, qpInst, applicant, department);

        // The presenter owns the screen body; this activity adds only the header and the footer.
        presenter.attachTo(getContentContainer());

        FooterBar footerBar = new FooterBar();
        setFooterBar(footerBar);
        confirmButton = footerBar.addTextButton(h.c(R.string.button_w_cheng));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validation and submission are left to the presenter; the button only
                // triggers it.
                presenter.submit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
