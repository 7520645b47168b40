package com.quanevan.tyty.inst.ui.recordshow;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.SShare;

public class ShareTypeUtils {

    /** Custom homework is the institution's homework show (AgcShow). */
    public static boolean isCustomHomework(SShare share) {
        return share.contentType == eContentType.AgcShow;
    }
}
