/*
 * Checks through ContextCompat whether the write external storage permission is granted to the
 * app.
 */
package com.quanevan.common.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The app's runtime permissions: the storage its pages need.
 */
public class PermissionUtils {
    /**
     * One shared instance; the class keeps no state.
     */
    public static final PermissionUtils shared = new PermissionUtils();

    public boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
