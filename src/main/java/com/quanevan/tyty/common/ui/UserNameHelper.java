package com.quanevan.tyty.common.ui;

import android.text.TextUtils;

import com.quanevan.service.user.model.SUser;

public class UserNameHelper {

    /** The nickname, else the account name. */
    public static String getDisplayName(SUser user) {
        return TextUtils.isEmpty(user.nickName) ? user.username : user.nickName;
    }
}
