package com.quanevan.service.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ResponseChecker {

    public static boolean check(Context context, ServiceResponse response, Exception e) {
        return check(context, response, e, null);
    }

    public static boolean check(Context context, ServiceResponse response, Exception e, String failMessage) {
        return check(context, response, e, failMessage, false, true);
    }

    public static boolean check(Context context, ServiceResponse response, Exception e, String failMessage, boolean showServerMessage) {
        return check(context, response, e, failMessage, showServerMessage, true);
    }

    /**
     * True when the request was answered with success. Otherwise, when showToast is set, toasts
     * failMessage, or the server's own message when showServerMessage is set and there is one.
     */
    public static boolean check(Context context, ServiceResponse response, Exception e, String failMessage, boolean showServerMessage, boolean showToast) {
        if (e == null && response != null && response.isSuccess()) {
            return true;
        }
        String text = showServerMessage && response != null && !TextUtils.isEmpty(response.message) ? response.message : failMessage;
        if (showToast && context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
