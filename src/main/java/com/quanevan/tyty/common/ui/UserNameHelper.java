package com.quanevan.tyty.common.ui;

import android.text.TextUtils;

import com.quanevan.service.user.model.SUser;

public class UserNameHelper {

    /** The nickname, else the account name, else the id; "" without a user. */
    public static String getDisplayName(SUser user) {
        if (user == null) {
            return "";
        }
        return !TextUtils.isEmpty(user.nickName) ? user.nickName : !TextUtils.isEmpty(user.username) ? user.username : user.userId;
    }
}
