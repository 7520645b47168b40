/*
 * A Subview whose constructor takes the search's category, title, modes, host, subview stack and
 * closer. It keeps none of them and passes only the activity to its base.
 */
package com.quanevan.tyty.inst.ui.books;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.SubviewStack;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;
import com.quanevan.tyty.inst.ui.user.info.listener.SubviewCloseable;

/**
 * The school's books, searchable.
 */
public class BookSearchSubview extends Subview {

    public BookSearchSubview(BaseActivity activity, String categoryId, String title, boolean selectMode, boolean onlySearchBook,
                             SelectContentActivity host, SubviewStack stack, SubviewCloseable closer) {
        super(activity);
    }
}
