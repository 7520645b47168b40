/*
 * Loads the user's works for ContentListHelper, one page per call from the social service, and
 * labels each work by its title. setup stores the multi-select and show-title flags and returns
 * the helper so that it can be chained after the constructor.
 */
package com.quanevan.tyty.qpinst.ui.mine;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.agc.eCoursewareContentType;
import com.quanevan.service.user.model.SOpus;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.ResponseError;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/** The user's works of one type. */
public class OpusListHelper extends ContentListHelper<SOpus> {
    private boolean multiSelect;
    private boolean showTitle;

    public OpusListHelper(BaseActivity activity, eCoursewareContentType type) {
        super(activity, type);
    }

    public OpusListHelper setup(boolean multiSelect, boolean showTitle) {
        this.multiSelect = multiSelect;
        this.showTitle = showTitle;
        return this;
    }

    @Override
    protected void load(eCoursewareContentType type, String keyword, int offset, int count, ArrayReceiver<SOpus> receiver) {
        // When the check passes, the works go to the receiver with no error. Otherwise the
        // receiver gets null and an error built from the response and exception, so the page list
        // learns that the load failed.
        Services.social.getOpuses(type, keyword, offset, count, (response, e) -> {
            if (ResponseChecker.check(activity, response, e, h.c(R.string.description_hqzzjc))) {
                receiver.receiveArray(response.opuses, null);
            } else {
                receiver.receiveArray(null, new ResponseError(response, e));
            }
        });
    }

    @Override
    protected String getTitle(SOpus item) {
        return item.title;
    }
}
