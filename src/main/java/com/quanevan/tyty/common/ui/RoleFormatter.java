/*
 * Maps a user's role flags to a localized role label from the skin library, with the member title
 * as the fallback.
 */
package com.quanevan.tyty.common.ui;

import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.R;

import solid.ren.skinlibrary.b.h;

/** The name of a user's role. */
public class RoleFormatter {
    public static CharSequence format(SUser user) {
        // Order matters here, because the first matching check returns: a user who is both admin
        // and teacher gets the admin label.
        if (user.isSupperAdmin() || user.isAdmin()) {
            return h.c(R.string.role_admin);
        }
        if (user.isGroupEducator() || user.isGroupHeadTeacher() || user.isOnlyTeacher()) {
            return h.c(R.string.title_l_shi);
        }
        if (user.isTrial()) {
            return h.c(R.string.role_trial);
        }
        return h.c(R.string.title_x_yuan);
    }
}
