/*
 * A subview that shows only a text view titled with the courseware string, and keeps the category
 * id it was made for.
 */
package com.quanevan.tyty.qpinst.ui.select;

import android.widget.TextView;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;

/** The courseware to pick for a category: a plain page of its own. */
public class SchoolWareSelectSubview extends Subview {
    /**
     * Public and final, so callers can read which category this page belongs to.
     */
    public final String categoryId;

    public SchoolWareSelectSubview(BaseActivity activity, String folderId, boolean multiSelect, String categoryId) {
        super(activity);
        this.categoryId = categoryId;
    }

    @Override
    protected android.view.View createView() {
        TextView text = new TextView(activity);
        text.setText(R.string.title_courseware);
        return text;
    }
}
