/*
 * A plain text list adapter that shows one book title per row.
 */
package com.quanevan.tyty.common.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.quanevan.service.media.model.SBook;

import java.util.ArrayList;
import java.util.List;

/**
 * The books of a bookshelf, by title.
 */
public class BookShelfAdapter extends ArrayAdapter<String> {

    public BookShelfAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<>());
    }

    public void setBooks(List<SBook> books) {
        // Clearing first makes the rows show exactly the given books, in order; ArrayAdapter
        // refreshes after each change by default.
        clear();
        for (SBook book : books) {
            add(book.title);
        }
    }
}
