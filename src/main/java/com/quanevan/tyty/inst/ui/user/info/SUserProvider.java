/*
 * Supplies a user on request through its single getUser method.
 */
package com.quanevan.tyty.inst.ui.user.info;

import com.quanevan.service.user.model.SUser;

public interface SUserProvider {
    SUser getUser();
}
