/*
 * Fills a user's profile page from the server. initContent inflates the layout, binds the view
 * holder and requests the user's info. When the reply passes the check, showUser writes each field
 * into its view.
 */
package com.quanevan.tyty.inst.ui.user;

import android.view.LayoutInflater;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.RightBaseView;

import solid.ren.skinlibrary.b.h;

/**
 * The info page of a user: the profile the server holds for that user.
 */
public class UserInfoPage extends RightBaseView {
    private final String userId;
    /**
     * Its fields must be bound before showUser writes into them.
     */
    private final UserInfoViews views = new UserInfoViews();

    public UserInfoPage(BaseActivity activity, String userId) {
        super(activity);
        this.userId = userId;
    }

    @Override
    protected void initContent() {
        super.initContent();
        // attachToRoot true adds the layout straight into the content layout, so bindViews can
        // find its views.
        LayoutInflater.from(activity).inflate(R.layout.page_user_info, getContentLayout(), true);
        views.bindViews(this);
        // The reply arrives later; if the check fails, the fields stay as inflated.
        Services.userService.getUserInfo(userId, (response, e) -> {
            if (ResponseChecker.check(activity, response, e, h.c(R.string.message_tst_get_user_info))) {
                showUser(response.user);
            }
        });
    }

    private void showUser(SUser user) {
        views.nicknameText.setText(user.nickName);
        views.genderText.setText(user.gender);
        views.nameText.setText(user.realName);
        views.cityText.setText(user.city);
        views.birthdayText.setText(user.birthday);
        views.mobileText.setText(user.mobile);
        // Numbers go through String.valueOf, since setText with an int would be read as a string
        // resource id.
        views.ageText.setText(String.valueOf(user.age));
        views.gradeText.setText(user.grade);
        views.schoolText.setText(user.school);
        views.homeAddressText.setText(user.homeAddress);
        views.receiveAddressText.setText(user.receiveAddress);
        AppConfig.imageLoader.display(user.photourl, views.photoImage, R.drawable.user_head);
        views.levelNumberText.setText(String.valueOf(user.level));
        views.levelNameText.setText(user.levelName);
        // Experience shows as empiric/levelEmpiric: for 30 of 100 the text reads "30/100", and the
        // bar gets max 100 and progress 30.
        views.empiricText.setText(user.empiric + "/" + user.levelEmpiric);
        views.levelProgress.setMax(user.levelEmpiric);
        views.levelProgress.setProgress(user.empiric);
    }
}
