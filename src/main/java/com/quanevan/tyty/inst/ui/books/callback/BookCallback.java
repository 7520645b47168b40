/*
 * Callback with one method, called with the SShare of a clicked book.
 */
package com.quanevan.tyty.inst.ui.books.callback;

import com.quanevan.service.social.model.SShare;

public interface BookCallback {
    void onBookClick(SShare share);
}
