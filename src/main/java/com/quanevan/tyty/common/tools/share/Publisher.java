/*
 * Forwards publish requests to ShareHelper's static share methods.
 */
package com.quanevan.tyty.common.tools.share;

import android.app.Activity;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.agc.eCoursewareContentType;

import java.util.List;

/** Publishes made content by sharing it. */
public class Publisher {

    /**
     * Passes target, listener and paramters to ShareHelper.share with toGroup false and no image
     * URL.
     */
    public void shareAll(Activity activity, eContentType type, Object target, List<ShareParamter> paramters, Object listener) {
        ShareHelper.share(activity, target, listener, false, paramters, null);
    }

    public void shareOne(Activity activity, eContentType type, String contentId, String title, eCoursewareContentType agcType, String shareGroupType) {
        // Passes type, contentId and title, together with fixed flags and a null owner, snapshot,
        // target and listener, to ShareHelper.shareOne.
        ShareHelper.shareOne(activity, null, type, contentId, title, null, true, false, true, true, true, false, true, null, true, null);
    }
}
