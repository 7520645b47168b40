package com.quanevan.tyty.inst.ui.manage.validily;

import com.quanevan.service.user.model.SUser;

import java.io.Serializable;
import java.util.List;

/** Adds people to the institution. */
public class AddToQPInst {
    /** The users picked. */
    public static class UserItems implements Serializable {
        public List<SUser> userList;
    }
}
