/*
 * Holds one paper or folder as it comes from the paper queries. It can turn into an SShare for
 * adding to a category.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.agc.eCoursewareContentType;
import com.quanevan.service.user.model.SUser;

/** A paper the user made, or a folder of papers. */
public class Paper {
    public String id;
    public String contentId;
    public String title;
    public eContentType contentType;
    public eCoursewareContentType agcType;
    public String snapshotUrl;
    public SUser user;
    public boolean hasVideo;
    /**
     * folder and coursewareGroup are plain fields here, unlike SShare, which derives both from
     * shareType.
     */
    public boolean folder;
    public boolean coursewareGroup;

    public boolean isFolder() {
        return folder;
    }

    public boolean isCoursewareGroup() {
        return coursewareGroup;
    }

    /**
     * contentId, title, contentType and snapshotUrl are copied; id, user, agcType and the flags
     * are not, so the share's id stays null.
     */
    public SShare toShare() {
        SShare share = new SShare();
        share.contentId = contentId;
        share.title = title;
        share.contentType = contentType;
        share.snapshotUrl = snapshotUrl;
        return share;
    }
}
