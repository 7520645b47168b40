package com.quanevan.tyty.qpinst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.customView.ColorFiltButton;

/**
 * The reading record; on its own screen it comes with the screen's clear and share buttons.
 */
public class ReadingRecordSubview extends Subview {
    public ReadingRecordSubview(BaseActivity activity) {
        super(activity);
    }

    public ReadingRecordSubview(BaseActivity activity, ColorFiltButton deleteButton, ColorFiltButton shareButton) {
        super(activity);
    }
}
