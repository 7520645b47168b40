/*
 * Builds and shows a plain Dialog from dialog_subject_search and sets the hint on its input. Each
 * press of the search button passes three things to the listener: the looked-up item, the raw text
 * and the dialog. The listener then decides whether to dismiss the dialog.
 */
package com.quanevan.tyty.inst.customView;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.search.SearchItem;

import java.util.List;

/**
 * Asks for a subject name; the search button reports the first matching item, or null.
 */
public class SubjectSearchDialog {
    public interface OnSearchListener {
        void onSearch(SearchItem item, String text, Dialog dialog);
    }

    public static Dialog show(Activity activity, List<SearchItem> items, String hint, OnSearchListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_subject_search);
        EditText input = dialog.findViewById(R.id.search_input);
        input.setHint(hint);
        dialog.findViewById(R.id.search_btn).setOnClickListener(v -> {
            String text = input.getText().toString();
            // The text is passed on untrimmed, though SearchItem.find trims it before matching.
            listener.onSearch(SearchItem.find(items, text), text, dialog);
        });
        dialog.show();
        return dialog;
    }
}
