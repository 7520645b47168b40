package com.quanevan.tyty.common.tools;

import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ServiceClient;

public class IntentHelper {

    /** The object travels as JSON under its class name. */
    public static void putExtra(Intent intent, Object object) {
        intent.putExtra(object.getClass().getName(), ServiceClient.gson.toJson(object));
    }

    /** Null when the intent holds no object of that class. */
    public static <T> T getExtra(Intent intent, Class<T> type) {
        return ServiceClient.gson.fromJson(intent.getStringExtra(type.getName()), type);
    }

    public static void exitApp() {
        BaseActivity.finishAll();
    }
}
