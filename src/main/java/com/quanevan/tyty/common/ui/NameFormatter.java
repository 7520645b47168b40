package com.quanevan.tyty.common.ui;

import android.text.TextUtils;

import com.quanevan.service.user.model.SUser;

public class NameFormatter {

    /** The user's nickname, else the id. */
    public static String format(SUser user) {
        return TextUtils.isEmpty(user.nickName) ? user.userId : user.nickName;
    }
}
