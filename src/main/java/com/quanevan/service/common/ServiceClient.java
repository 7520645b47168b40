/*
 * Sends each service call as a JSON POST to the configured server and hands the parsed answer back
 * on the main thread. Subclasses build a parameter map with params and pass it to post. post reads
 * the server and session token on the calling thread, then opens the connection on a shared thread
 * pool. The callback is posted to the main looper once per call, with whatever answer was parsed
 * and any exception caught along the way.
 */
package com.quanevan.service.common;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.quanevan.service.common.global.GlobalConfig;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a request as JSON to the start-up server with the session token, parses the JSON answer
 * into the response class and delivers it on the main thread.
 */
public class ServiceClient {
    /**
     * Used for every request body and every answer; enum parameters are written as their constant
     * names.
     */
    public static final Gson gson = new Gson();
    /**
     * A cached pool gives each concurrent request its own thread, so answers can arrive in any
     * order.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Even indexes are keys and odd ones are values, so params("id", "7", "count", 10) gives
     * {id=7, count=10}. An odd length throws ArrayIndexOutOfBoundsException, and a repeated key
     * keeps its last value.
     */
    protected static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    protected <T extends ServiceResponse> void post(String path, Map<String, Object> params, Class<T> type, ResponseCallback<T> callback) {
        // Both values are read before the task runs, so a token changed afterwards does not affect
        // this request.
        String server = GlobalConfig.environment.getStartUpServer();
        String token = GlobalConfig.user.session.token;
        executor.execute(() -> {
            T response = null;
            Exception error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                if (token != null) {
                    connection.setRequestProperty("token", token);
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(gson.toJson(params).getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // A status of 400 or more still parses its body into the same type, so an error
                // answer can arrive with no exception; callers check isSuccess.
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    response = gson.fromJson(reader, type);
                }
                // A JSON null body leaves response null, so an exception is built to give the
                // callback a cause.
                if (response == null) {
                    error = new IllegalStateException("HTTP " + status + " without an answer");
                }
            } catch (Exception e) {
                error = e;
            }
            // These are effectively final copies, because the lambda cannot capture the reassigned
            // locals.
            T answer = response;
            Exception exception = error;
            mainHandler.post(() -> callback.onFinish(answer, exception));
        });
    }
}
