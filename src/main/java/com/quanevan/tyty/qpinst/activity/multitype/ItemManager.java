package com.quanevan.tyty.qpinst.activity.multitype;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a list of several view types: a list added under a type gives one row per element.
 */
public class ItemManager {
    private final List<Integer> types = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();

    public void clear() {
        types.clear();
        items.clear();
    }

    public void add(int type, Object data) {
        if (data instanceof List) {
            for (Object item : (List<?>) data) {
                types.add(type);
                items.add(item);
            }
        } else {
            types.add(type);
            items.add(data);
        }
    }

    public int getItemType(int position) {
        return types.get(position);
    }

    public int getCount() {
        return types.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }
}
