package com.quanevan.common.Utils;

import com.quanevan.common.cominterface.FinishCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Waits for a set of tasks: each added task gets a callback to report with, and whenAllDone is
 * told once all have reported, with success when every one succeeded.
 */
public class TaskBarrier {
    private final String name;
    private final List<String> pending = new ArrayList<>();
    private boolean success = true;
    private FinishCallback doneCallback;

    public TaskBarrier(String name) {
        this.name = name;
    }

    public FinishCallback addTask(String taskName) {
        pending.add(taskName);
        return result -> {
            if (pending.remove(taskName)) {
                success &= result;
                check();
            }
        };
    }

    public void whenAllDone(FinishCallback callback) {
        doneCallback = callback;
        check();
    }

    private void check() {
        if (pending.isEmpty() && doneCallback != null) {
            FinishCallback callback = doneCallback;
            doneCallback = null;
            callback.onFinish(success);
        }
    }
}
