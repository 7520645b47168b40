/*
 * The constructor only stores the applicant and department and titles the optional title view.
 * attachTo inflates the form into the parent and prefills name and mobile from the applicant, and
 * submit reads them back, so attachTo must run before submit or the fields are null. An empty name
 * stops submit with a message. Otherwise the trimmed values are written into the applicant object
 * itself and sent. Only a response that passes the check sets the result and finishes the screen.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.department.Department;
import com.quanevan.service.user.model.SInstApplicant;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.manage.validily.AddToQPInst;

import solid.ren.skinlibrary.b.h;

/**
 * The form that adds an applicant to a department: the applicant's name and mobile, checked, then
 * sent; the screen ends with RESULT_OK and the applicant once the server has added them.
 */
public class AddUserInfoQPPresenter {
    private final Activity activity;
    private final SInstApplicant applicant;
    private final Department department;
    private EditText nameView, mobileView;

    public AddUserInfoQPPresenter(Activity activity, TextView titleView, AddToQPInst qpInst, SInstApplicant applicant, Department department) {
        this.activity = activity;
        this.applicant = applicant;
        this.department = department;
        // The title view is optional.
        if (titleView != null) {
            titleView.setText(department.name);
        }
    }

    public void attachTo(ViewGroup parent) {
        // With attachToRoot true, inflate returns the parent, so the lookups below search the
        // whole parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_add_user_info, parent, true);
        ((TextView) view.findViewById(R.id.tv_title)).setText(department.name);
        nameView = view.findViewById(R.id.user_info_name);
        mobileView = view.findViewById(R.id.user_info_mobile);
        nameView.setText(applicant.name);
        mobileView.setText(applicant.mobile);
    }

    public void submit() {
        String name = nameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            // Passes no response and no error, only the message asking for the name.
            ResponseChecker.check(activity, null, null, h.c(R.string.description_qsryhnchsj));
            return;
        }
        // The applicant passed in is changed in place before the request, so it keeps the new
        // values even when the request fails.
        applicant.name = name;
        // The mobile may be empty; only the name is checked.
        applicant.mobile = mobileView.getText().toString().trim();
        Services.social.addDepartmentMember(department.id, applicant, (response, e) -> {
            if (ResponseChecker.check(activity, response, e, h.c(R.string.description_tjcy), true)) {
                // The updated applicant goes back to the caller under "kInstApplicant".
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("kInstApplicant", applicant));
                activity.finish();
            }
        });
    }
}
