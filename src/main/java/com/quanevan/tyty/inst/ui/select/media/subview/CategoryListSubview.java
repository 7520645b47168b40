package com.quanevan.tyty.inst.ui.select.media.subview;

import android.view.View;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * The series courses by category.
 */
public class CategoryListSubview extends Subview {

    public CategoryListSubview(BaseActivity activity, String categoryId, String title, boolean selectMode, String source, SelectContentActivity host, iActivityListenerCreator creator) {
        super(activity);
    }

    /** Touches on the tab button; the button handles them as usual. */
    public View.OnTouchListener getTouchListener() {
        return (v, event) -> false;
    }
}
