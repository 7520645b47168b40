package com.quanevan.tyty.qpinst.ui.mine;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.ui.mine.MyBooksSubview;

/**
 * The account's collected books, on a screen of their own with its share button.
 */
public class MyBooksQPSubview extends MyBooksSubview {
    public MyBooksQPSubview(BaseActivity activity, ColorFiltButton shareButton) {
        super(activity);
    }
}
