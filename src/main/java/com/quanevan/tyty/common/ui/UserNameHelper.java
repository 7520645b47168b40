package com.quanevan.tyty.common.ui;

import com.quanevan.service.user.model.SUser;

public class UserNameHelper {

    /** The user's nickname, else the id; "" without a user. */
    public static String getDisplayName(SUser user) {
        if (user == null) {
            return "";
        }
        return user.nickName != null && !user.nickName.isEmpty() ? user.nickName : user.userId;
    }
}
