/*
 * Holds one share for a row; set directly or through setShare.
 */
package com.quanevan.tyty.inst.ui.user.cell;

import com.quanevan.service.social.model.SShare;

public class UserShareObj {
    public SShare share;

    public void setShare(SShare share) {
        this.share = share;
    }
}
