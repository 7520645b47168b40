package com.quanevan.tyty.inst.Utils;

import java.util.HashMap;
import java.util.Map;

/** Hands objects from one screen to the next by key. */
public class ObjectCache {
    private static final ObjectCache instance = new ObjectCache();
    private final Map<String, Object> objects = new HashMap<>();

    public static ObjectCache getInstance() {
        return instance;
    }

    public void put(String key, Object object) {
        objects.put(key, object);
    }

    public Object get(String key) {
        return objects.get(key);
    }
}
