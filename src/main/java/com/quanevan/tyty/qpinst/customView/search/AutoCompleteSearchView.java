/*
 * Wraps an auto-complete field and a search button inflated from one layout. setup fills the
 * drop-down with the items' names. Picking a suggestion and pressing the button run the same
 * search, which passes the typed text and the item SearchItem.find returns for it to the listener.
 */
package com.quanevan.tyty.qpinst.customView.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.search.SearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A search box that suggests the names of its items; picking a suggestion or the search button
 * reports the first matching item, or null.
 */
public class AutoCompleteSearchView extends LinearLayout {
    public interface OnSearchListener {
        void onSearch(SearchItem item, String text);
    }

    private final AutoCompleteTextView input;

    public AutoCompleteSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_auto_complete_search, this, true);
        input = findViewById(R.id.search_input);
    }

    /**
     * The field has no suggestions and the button no listener until this is called.
     */
    public void setup(BaseActivity activity, List<SearchItem> items, String hint, OnSearchListener listener) {
        List<String> names = new ArrayList<>();
        for (SearchItem item : items) {
            names.add(item.name);
        }
        input.setHint(hint);
        input.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, names));
        // By the time this listener runs, the picked suggestion has replaced the field's text, so
        // search sees the chosen name.
        input.setOnItemClickListener((parent, view, position, id) -> search(items, listener));
        findViewById(R.id.search_btn).setOnClickListener(v -> search(items, listener));
    }

    private void search(List<SearchItem> items, OnSearchListener listener) {
        String text = input.getText().toString();
        listener.onSearch(SearchItem.find(items, text), text);
    }
}
