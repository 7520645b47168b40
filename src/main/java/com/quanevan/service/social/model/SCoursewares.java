/*
 * Holds a courseware picked from a paper or an opus, and can turn it into an SShare.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.user.model.SOpus;

/** A courseware to put into a book. */
public class SCoursewares {
    public String id;
    public String title;
    public eContentType contentType;
    public String snapshotUrl;

    /**
     * Fills this object and returns it, so new SCoursewares().fromPaper(p) works in one step. The
     * id taken is the paper's contentId, not its id.
     */
    public SCoursewares fromPaper(Paper paper) {
        id = paper.contentId;
        title = paper.title;
        contentType = paper.contentType;
        snapshotUrl = paper.snapshotUrl;
        return this;
    }

    /**
     * Goes through opus.toPaper, so the same field mapping applies.
     */
    public SCoursewares fromOpus(SOpus opus) {
        return fromPaper(opus.toPaper());
    }

    /**
     * id goes back into contentId, so a Paper passed through fromPaper and toShare keeps its
     * contentId.
     */
    public SShare toShare() {
        SShare share = new SShare();
        share.contentId = id;
        share.title = title;
        share.contentType = contentType;
        share.snapshotUrl = snapshotUrl;
        return share;
    }
}
