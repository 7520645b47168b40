/*
 * Reads an asset as UTF-8 text and parses JSON into a class with one shared Gson. A null text
 * parses to null, so an asset that is silently missing passes through fromJson as null.
 */
package com.quanevan.common.Utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JsonHelper {
    private static final Gson gson = new Gson();

    /** The asset's text; when silent, a missing asset gives null instead of an error. */
    public static String readAsset(Context context, String path, boolean silent) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read() returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            if (silent) {
                return null;
            }
            throw new IllegalStateException(e);
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return json == null ? null : gson.fromJson(json, type);
    }
}
