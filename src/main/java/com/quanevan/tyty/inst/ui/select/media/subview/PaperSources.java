/*
 * Gives each content library a paper source that fetches nothing: every factory returns a source
 * that answers any page request with an empty list at once.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.Paper;
import com.quanevan.tyty.common.model.CellBindable;

import java.util.ArrayList;

/**
 * The paper sources of the content libraries; none is served here, so each gives no papers.
 */
public class PaperSources {

    private static CellBindable<Paper> empty() {
        // Whatever offset and size are asked for, the receiver gets a new empty list and null
        // straight away, inside the same call.
        return (offset, size, receiver) -> receiver.receiveArray(new ArrayList<>(), null);
    }

    public static CellBindable<Paper> ngBooks(BaseActivity activity) {
        // Each call builds a fresh empty source.
        return empty();
    }

    public static CellBindable<Paper> ngBookExplains(BaseActivity activity) {
        return empty();
    }

    public static CellBindable<Paper> ngBookGuides(BaseActivity activity) {
        return empty();
    }

    public static CellBindable<Paper> aiReadTogetherBooks(BaseActivity activity) {
        return empty();
    }

    public static CellBindable<Paper> haiMaBooks(BaseActivity activity) {
        return empty();
    }

    public static CellBindable<Paper> mathematicalBooks(BaseActivity activity) {
        return empty();
    }
}
