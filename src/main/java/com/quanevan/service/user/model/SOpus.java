/*
 * A user's work as the server sends it. toPaper turns it into the Paper model, which shares most
 * of its fields.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.Paper;
import com.quanevan.service.social.model.agc.eCoursewareContentType;

/** A work the user made. */
public class SOpus {
    public String id;
    public String title;
    public eContentType contentType;
    public eCoursewareContentType agcType;
    public String snapshotUrl;
    public boolean hasVideo;
    public boolean folder;
    public boolean coursewareGroup;

    public boolean isFolder() {
        return folder;
    }

    public boolean isCoursewareGroup() {
        return coursewareGroup;
    }

    public Paper toPaper() {
        // Each call builds a new Paper. id goes to contentId and the other seven fields keep their
        // names; a field added to either class is copied only if it is listed here.
        Paper paper = new Paper();
        paper.contentId = id;
        paper.title = title;
        paper.contentType = contentType;
        paper.agcType = agcType;
        paper.snapshotUrl = snapshotUrl;
        paper.hasVideo = hasVideo;
        paper.folder = folder;
        paper.coursewareGroup = coursewareGroup;
        return paper;
    }
}
