/*
 * The user's media of one query type, built on CourseSubview and given a select-mode flag, an int
 * filter type, a host and a listener.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.media.model.eMyMediaQueryType;
import com.quanevan.tyty.inst.ui.common.CourseSubview;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * The user's media of a query type.
 */
public class MediaListSubview extends CourseSubview {

    public MediaListSubview(BaseActivity activity, eMyMediaQueryType queryType, boolean selectMode, int filterType, SelectContentActivity host, SelectContentActivity listener) {
        super(activity);
    }
}
