package com.quanevan.tyty.qpinst.ui.books.dialog;

import android.view.View;

import com.quanevan.service.social.model.LSCategory;

/** The host of the category pages: the category a row button acts on, and the listeners. */
public interface CategoryActionHandler {
    void setSelectedCategory(LSCategory category);

    View.OnClickListener getDeleteClickListener();

    View.OnClickListener getEditClickListener();

    View.OnClickListener getIndexClickListener();

    View.OnClickListener getAddCategoryClickListener();
}
