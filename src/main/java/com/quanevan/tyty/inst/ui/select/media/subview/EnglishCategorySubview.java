package com.quanevan.tyty.inst.ui.select.media.subview;

import android.view.View;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * Categories to pick books from.
 */
public class EnglishCategorySubview extends Subview {

    public EnglishCategorySubview(BaseActivity activity, SelectContentActivity host, boolean onlySearchBook) {
        super(activity);
    }

    /** Touches on the tab button; the button handles them as usual. */
    public View.OnTouchListener getTouchListener() {
        return (v, event) -> false;
    }
}
