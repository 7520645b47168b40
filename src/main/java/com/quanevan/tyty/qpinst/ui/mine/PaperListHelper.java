/*
 * Loads the user's papers for ContentListHelper, one page per call from the social service by
 * type, keyword, offset and count, and labels each paper by its title. setup stores the
 * multi-select, micro-lesson and creation-type values and returns the helper so that it can be
 * chained after the constructor.
 */
package com.quanevan.tyty.qpinst.ui.mine;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.Paper;
import com.quanevan.service.social.model.agc.eCoursewareContentType;
import com.quanevan.service.social.model.eWayCreationType;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.ResponseError;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/** The user's papers of one type, folders included. */
public class PaperListHelper extends ContentListHelper<Paper> {
    private boolean multiSelect;
    private boolean microLesson;
    private eWayCreationType creationType;

    public PaperListHelper(BaseActivity activity, eCoursewareContentType type) {
        super(activity, type);
    }

    public PaperListHelper setup(boolean multiSelect, boolean microLesson, eWayCreationType creationType) {
        this.multiSelect = multiSelect;
        this.microLesson = microLesson;
        this.creationType = creationType;
        return this;
    }

    /** There is something to move. */
    public boolean canMove() {
        // Looks only at the pages loaded so far, so it is false before the first page arrives and
        // when a search finds nothing.
        return !getItems().isEmpty();
    }

    @Override
    protected void load(eCoursewareContentType type, String keyword, int offset, int count, ArrayReceiver<Paper> receiver) {
        // Success passes the page's papers to the receiver; failure passes null with an error that
        // wraps the response and exception.
        Services.social.getPapers(type, keyword, offset, count, (response, e) -> {
            if (ResponseChecker.check(activity, response, e, h.c(R.string.description_hqzzjc))) {
                receiver.receiveArray(response.papers, null);
            } else {
                receiver.receiveArray(null, new ResponseError(response, e));
            }
        });
    }

    @Override
    protected String getTitle(Paper item) {
        return item.title;
    }
}
