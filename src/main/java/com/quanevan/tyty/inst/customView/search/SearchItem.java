package com.quanevan.tyty.inst.customView.search;

import android.text.TextUtils;

import java.util.List;

public class SearchItem {
    public String name;
    public Object data;

    /** The first item whose name holds the text, ignoring case; null for an empty text. */
    public static SearchItem find(List<SearchItem> items, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String key = text.trim().toLowerCase();
        for (SearchItem item : items) {
            if (item.name != null && item.name.toLowerCase().contains(key)) {
                return item;
            }
        }
        return null;
    }
}
