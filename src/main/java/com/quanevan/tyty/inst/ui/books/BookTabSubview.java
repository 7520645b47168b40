package com.quanevan.tyty.inst.ui.books;

import android.view.View;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * Books of a source (public materials when none is given).
 */
public class BookTabSubview extends Subview {

    public BookTabSubview(BaseActivity activity, String categoryId, String title, boolean selectMode, boolean onlySearchBook, String bookSource, SelectContentActivity host) {
        super(activity);
    }

    /** Touches on the tab button; the button handles them as usual. */
    public View.OnTouchListener getTouchListener() {
        return (v, event) -> false;
    }
}
