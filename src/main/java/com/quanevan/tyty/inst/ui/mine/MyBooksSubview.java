/*
 * Loads a bookshelf into a ListView. init() stores the ids, createView() builds the list and its
 * adapter, and initSubviews() fetches the shelf. init() must run before the view is created,
 * because load() sends the stored groupId and userId.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.view.View;
import android.widget.ListView;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.tyty.common.adapter.BookShelfAdapter;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/**
 * A bookshelf from the server: a class's when a group is given, else the user's. A refresh, which
 * follows a change of the books, marks the content as changed.
 */
public class MyBooksSubview extends Subview {
    public boolean contentChanged;
    public BookShelfAdapter bookShelfAdapter;
    private String groupId;
    private String userId;

    public MyBooksSubview(BaseActivity activity) {
        super(activity);
    }

    public MyBooksSubview init(String groupId, String groupName, boolean isShare, String userId) {
        this.groupId = groupId;
        this.userId = userId;
        // Returns this so the call can be chained after the constructor.
        return this;
    }

    @Override
    protected View createView() {
        ListView list = new ListView(activity);
        bookShelfAdapter = new BookShelfAdapter(activity);
        list.setAdapter(bookShelfAdapter);
        return list;
    }

    @Override
    protected void initSubviews() {
        load();
    }

    public void refresh() {
        contentChanged = true;
        // Before createView() the adapter is null, so only the flag is set, and the shelf is
        // fetched when the view is first built.
        if (bookShelfAdapter != null) {
            load();
        }
    }

    private void load() {
        Services.bookService.getBookshelf(groupId, userId, (response, e) -> {
            if (ResponseChecker.check(activity, response, e, h.c(R.string.message_tst_get_data), false, true)) {
                // A failed check leaves the books already shown.
                bookShelfAdapter.setBooks(response.books);
            }
        });
    }
}
