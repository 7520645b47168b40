/*
 * A subview for paid books with three constructors: one for the enterprise, one for a module, and
 * one for a module and paid book type. Each passes only the activity to the base subview.
 */
package com.quanevan.tyty.qpinst.ui.books;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

/**
 * Paid books: the enterprise's, a module's, or a module's of a paid book type.
 */
public class PaidBookSubview extends Subview {

    public PaidBookSubview(BaseActivity activity, SelectContentActivity host, boolean selectMode, boolean enterprise) {
        super(activity);
    }

    public PaidBookSubview(BaseActivity activity, SelectContentActivity host, boolean selectMode, String moduleId) {
        super(activity);
    }

    public PaidBookSubview(BaseActivity activity, SelectContentActivity host, boolean selectMode, String moduleId, String moduleName, int paidBookType) {
        super(activity);
    }
}
