package com.quanevan.tyty.inst.ui.books.add;

import com.quanevan.service.social.model.Paper;
import com.quanevan.tyty.inst.ui.select.SelectDelegate;
import com.quanevan.tyty.qpinst.ui.select.PaperSelectView;

/** A paper picker that knows the view that shows it. */
public abstract class SelectAddToBooks implements SelectDelegate<Paper> {
    protected PaperSelectView selectView;

    public void setSelectView(PaperSelectView view) {
        selectView = view;
    }
}
