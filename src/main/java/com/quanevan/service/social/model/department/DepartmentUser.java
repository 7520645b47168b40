package com.quanevan.service.social.model.department;

import com.quanevan.service.user.model.SUser;

/** A member of a department; the principal leads it. */
public class DepartmentUser {
    public SUser user;
    public boolean principal;

    public boolean isPrincipal() {
        return principal;
    }
}
