/*
 * Carries one content item's id, title and type, and converts to and from the service's SShare.
 */
package com.quanevan.tyty.common.tools.share;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.social.model.agc.eCoursewareContentType;

/** One piece of content to share. */
public class ShareParamter {
    public String mContentId;
    public String mContentTitle;
    public eContentType mContentType;
    /**
     * Neither constructor sets these two fields, so they stay null unless assigned directly.
     */
    public eCoursewareContentType mAgcType;
    public String shareGroupType;

    public ShareParamter(SShare share) {
        this(share.contentId, share.title, share.contentType);
    }

    public ShareParamter(String contentId, String title, eContentType contentType) {
        mContentId = contentId;
        mContentTitle = title;
        mContentType = contentType;
    }

    /**
     * Builds a new SShare from the id, title and type only; mAgcType and shareGroupType are not
     * carried over.
     */
    public SShare toShare() {
        SShare share = new SShare();
        share.contentId = mContentId;
        share.title = mContentTitle;
        share.contentType = mContentType;
        return share;
    }
}
