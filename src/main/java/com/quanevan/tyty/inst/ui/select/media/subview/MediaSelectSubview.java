/*
 * A one-page courseware picker whose view is a single text line with the school courseware title;
 * the navigation container passed in is kept for callers.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import android.widget.TextView;

import com.quanevan.common.UI.NavigationSubview;
import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;

/** The school's courseware to pick from: a plain page of its own. */
public class MediaSelectSubview extends Subview {
    /**
     * Public and final: the navigation container given at construction, readable by any caller.
     */
    public final NavigationSubview container;

    public MediaSelectSubview(BaseActivity activity, boolean multiSelect, boolean showClose, String folderId, String title, NavigationSubview container) {
        super(activity);
        this.container = container;
    }

    @Override
    protected android.view.View createView() {
        TextView text = new TextView(activity);
        // setText with a resource id looks up the string, so the text shown follows the app's
        // string resources.
        text.setText(R.string.title_school_courseware);
        return text;
    }
}
