package com.quanevan.tyty.common.tools;

import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.social.model.eQueryActiveType;
import com.quanevan.tyty.common.R;

import solid.ren.skinlibrary.b.h;

public class IntentHelper {

    /** The object travels as JSON under its class name. */
    public static void putExtra(Intent intent, Object object) {
        intent.putExtra(object.getClass().getName(), ServiceClient.gson.toJson(object));
    }

    /** Null when the intent holds no object of that class. */
    public static <T> T getExtra(Intent intent, Class<T> type) {
        return ServiceClient.gson.fromJson(intent.getStringExtra(type.getName()), type);
    }

    private static final int[] activeLabels = {R.string.description_q_bu, R.string.description_syz,
            R.string.description_yzndq, R.string.description_wjh, R.string.description_ygq};

    /** The name of the eQueryActiveType that the status label stands for. */
    public static String labelToActiveType(String label) {
        for (int i = 0; i < activeLabels.length; i++) {
            if (h.c(activeLabels[i]).equals(label)) {
                return eQueryActiveType.values()[i].name();
            }
        }
        return eQueryActiveType.all.name();
    }

    public static String activeTypeToLabel(String activeType) {
        return h.c(activeLabels[eQueryActiveType.valueOf(activeType).ordinal()]);
    }

    public static void exitApp() {
        BaseActivity.finishAll();
    }
}
