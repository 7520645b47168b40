/*
 * Keeps listeners per integer id. subscribe() returns a handle that removes that listener from its
 * id's list. post() delivers a message to each listener of the id on the main thread, reposting
 * itself there when called from another thread.
 */
package com.quanevan.common.notify;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's message bus: a message posted under an id reaches every listener subscribed to that
 * id, on the main thread.
 */
public class Notifier {
    private final Map<Integer, List<NotifyListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NotifyHandle subscribe(int id, NotifyListener listener) {
        List<NotifyListener> list = listeners.get(id);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(id, list);
        }
        // A listener added twice is called twice per post, and each cancel removes one occurrence.
        list.add(listener);
        // A final copy so the handle's lambda can capture the list.
        List<NotifyListener> subscribed = list;
        return () -> subscribed.remove(listener);
    }

    public void post(int id, Object message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> post(id, message));
            return;
        }
        List<NotifyListener> list = listeners.get(id);
        if (list != null) {
            // Iterates over a copy so listeners may subscribe or cancel while a message is
            // delivered.
            for (NotifyListener listener : new ArrayList<>(list)) {
                listener.onNotifyMessage(id, message);
            }
        }
    }
}
