/*
 * Shows the books of a group's lectures in a RecyclerView and, when built as editable, lets the
 * user add a lecture book on the server. A Builder gathers the activity, the parameter that gives
 * the group id, and the RecyclerView. build runs the constructor, which wires the adapter and
 * starts loading the bookshelf at once. The adapter reads the shared books list directly, so each
 * change to that list is followed by notifyDataSetChanged. The changed flag records a successful
 * creation for the caller to query.
 */
package com.quanevan.tyty.inst.ui.course.courselist.editLecturebook;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.media.model.SBook;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

/**
 * The books of the lectures' class in a list; an editable list takes new books.
 */
public class BookListController {
    private final BaseActivity activity;
    /**
     * Backing list of the adapter; the async load fills it and each successful creation replaces
     * its contents.
     */
    private final List<SBook> books = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private final boolean editable;
    private final iParameter parameter;
    /**
     * Becomes true after the first successful creation and never goes back to false.
     */
    private boolean changed;

    private BookListController(Builder builder) {
        activity = builder.activity;
        editable = builder.editable;
        parameter = builder.parameter;
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is a bare TextView with no layout resource, and getItemViewType is not
                // overridden, so every row has the same view type.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(books.get(position).title);
            }

            @Override
            public int getItemCount() {
                return books.size();
            }
        };
        // The RecyclerView must be set on the Builder before build, or these calls throw a
        // NullPointerException.
        builder.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        builder.recyclerView.setAdapter(adapter);
        // The load starts in the constructor; books are added only if the check passes, and on
        // failure the list stays empty.
        Services.bookService.getBookshelf(builder.parameter.getGroupId(), null, (r, e) -> {
            if (ResponseChecker.check(activity, r, e, h.c(R.string.message_load_books_failed))) {
                books.addAll(r.books);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** Adds a new book to the lectures' class on the server. */
    public void createLectureBook() {
        // When the controller is not editable, creation is silently ignored and no request is
        // sent.
        if (!editable) {
            return;
        }
        Services.bookService.createLectureBook(parameter.getGroupId(), h.c(R.string.description_new_lecture_book), (r, e) -> {
            if (ResponseChecker.check(activity, r, e, h.c(R.string.message_create_book_failed))) {
                // The reply's books replace the local list instead of being appended to it.
                books.clear();
                books.addAll(r.books);
                changed = true;
                adapter.notifyDataSetChanged();
            }
        });
    }

    public boolean hasBooksChanged() {
        return changed;
    }

    public static class Builder {
        private final BaseActivity activity;
        private final iParameter parameter;
        private int mode;
        private boolean editable;
        private RecyclerView recyclerView;
        private LectureBooksConfig config;

        public Builder(BaseActivity activity, iParameter parameter) {
            this.activity = activity;
            this.parameter = parameter;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setEditable(boolean editable) {
            this.editable = editable;
            return this;
        }

        public Builder setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder setConfig(LectureBooksConfig config) {
            this.config = config;
            return this;
        }

        public BookListController build() {
            return new BookListController(this);
        }
    }
}
