/*
 * One tab's content page, built in one of three ways: from a use type, from a my-media query type
 * with select and filter settings, or from a titled paper source.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.SubviewStack;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.media.model.eMyMediaQueryType;
import com.quanevan.service.social.model.Paper;
import com.quanevan.service.social.model.eUseType;
import com.quanevan.tyty.common.model.CellBindable;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;
import com.quanevan.tyty.inst.ui.user.info.listener.SubviewCloseable;

/**
 * Content of a tab: recently used, my content or a paper library.
 */
public class TabContentSubview extends Subview {

    /**
     * Each form also takes the host, a listener, the subview stack and a closer.
     */
    public TabContentSubview(BaseActivity activity, eUseType useType, SelectContentActivity host, SelectContentActivity listener, SubviewStack stack, SubviewCloseable closer) {
        super(activity);
    }

    public TabContentSubview(BaseActivity activity, eMyMediaQueryType queryType, boolean selectMode, int filterType, SelectContentActivity host,
                             SelectContentActivity listener, SubviewStack stack, boolean onlySearchBook, SubviewCloseable closer) {
        super(activity);
    }

    /**
     * A source from PaperSources fits here; its pages come back empty.
     */
    public TabContentSubview(BaseActivity activity, String title, CellBindable<Paper> source, SelectContentActivity host, SelectContentActivity listener, SubviewStack stack, SubviewCloseable closer) {
        super(activity);
    }
}
