/*
 * Declares a refresh callback and a provider of empty-list text.
 */
package com.quanevan.tyty.qpinst.ui.books.dialog;

public interface CategoryDialogListener {
    void onRefresh();

    String getEmptyText();
}
