/*
 * Stand-in for the Aliyun VOD SDK's toast helper (outside code that no registry serves).
 */
package com.aliyun.vod.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
