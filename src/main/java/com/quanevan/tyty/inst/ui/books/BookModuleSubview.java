package com.quanevan.tyty.inst.ui.books;

import android.view.View;
import android.widget.ImageView;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * The books of a custom module; it keeps the arrow of its tab.
 */
public class BookModuleSubview extends Subview {
    private ImageView arrowView;

    public BookModuleSubview(BaseActivity activity, SelectContentActivity host, boolean selectMode, String moduleId) {
        super(activity);
    }

    public void setArrowView(ImageView arrowView) {
        this.arrowView = arrowView;
    }

    public ImageView getArrowView() {
        return arrowView;
    }

    /** Touches on the tab button; the button handles them as usual. */
    public View.OnTouchListener getTouchListener() {
        return (v, event) -> false;
    }
}
