/*
 * Holds direct references to the widgets of a user-information screen so other code can fill them
 * without repeated lookups. bindViews fills every field from the page passed in, so each field
 * stays null until that call has been made on the same instance.
 */
package com.quanevan.tyty.inst.ui.user;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.DisguiseImageView;
import com.quanevan.tyty.inst.ui.common.RightBaseView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class UserInfoViews {
    /**
     * Typed as the pull-to-refresh list from the com.handmark library, not the customView list
     * class that UserShareListPage uses.
     */
    public PullToRefreshListView listView;
    public TextView nicknameText;
    public TextView genderText;
    public AutoRelativeLayout leftLayout;
    public TextView nameText;
    public TextView cityText;
    public TextView birthdayText;
    public TextView mobileText;
    public TextView receiveAddressText;
    public TextView ageText;
    public TextView gradeText;
    public TextView schoolText;
    public TextView homeAddressText;
    /**
     * The title fields are the label views beside the matching value fields. Each is bound from
     * its own id, apart from its value view.
     */
    public TextView schoolTitleText;
    public TextView gradeTitleText;
    public TextView ageTitleText;
    public TextView homeAddressTitleText;
    public TextView receiveAddressTitleText;
    public DisguiseImageView photoImage;
    public AutoRelativeLayout editParent;


    /**
     * Level section views. Their ids do not use the user_info_ prefix that most other fields here
     * use.
     */
    public AutoLinearLayout levelLayout;
    public ProgressBar levelProgress;
    /**
     * Declared as plain View, so the lookup for this id needs nothing beyond a View.
     */
    public View levelProgressContainer;
    public TextView empiricText;
    public TextView levelNumberText;
    public TextView levelNameText;

    /**
     * Each field assumes the view with that id has the declared type. A mismatch throws
     * ClassCastException here rather than later where the field is used.
     */
    public void bindViews(RightBaseView page) {
        listView = page.findView(R.id.baseinfo_listview);
        leftLayout = page.findView(R.id.left);
        nicknameText = page.findView(R.id.user_info_nickname);
        genderText = page.findView(R.id.user_info_gender);
        nameText = page.findView(R.id.user_info_name);
        cityText = page.findView(R.id.user_info_city);
        birthdayText = page.findView(R.id.user_info_birthday);
        mobileText = page.findView(R.id.user_info_mobile);
        receiveAddressText = page.findView(R.id.user_info_receive_address);
        photoImage = page.findView(R.id.user_info_photo_imgv);
        ageText = page.findView(R.id.user_info_age);
        gradeText = page.findView(R.id.user_info_grade);
        schoolText = page.findView(R.id.user_info_school);
        homeAddressText = page.findView(R.id.user_info_homeAddress);
        schoolTitleText = page.findView(R.id.user_info_school_title);
        gradeTitleText = page.findView(R.id.user_info_grade_title);
        ageTitleText = page.findView(R.id.user_info_age_title);
        homeAddressTitleText = page.findView(R.id.user_info_homeAddress_title);
        receiveAddressTitleText = page.findView(R.id.user_info_receive_address_title);
        editParent = page.findView(R.id.user_info_edit_parent);
        levelLayout = page.findView(R.id.level_layout);
        levelProgress = page.findView(R.id.level_progress);
        levelProgressContainer = page.findView(R.id.student_level_progress_container);
        empiricText = page.findView(R.id.empiric_tv);
        levelNumberText = page.findView(R.id.student_lever_number);
        levelNameText = page.findView(R.id.student_level_name);
    }

}
