/*
 * Loads images from URLs into ImageViews off the main thread. A fixed pool of worker threads opens
 * each URL and decodes the stream, then posts the bitmap to the app's main handler. Each request
 * stamps the view's tag with its URL before starting, and a bitmap is set only if the tag still
 * matches. This means a view reused for a later URL never shows an older image that finishes late.
 */
package com.quanevan.tyty.common.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quanevan.common.cominterface.FinishCallback;
import com.quanevan.tyty.common.R;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the placeholder, then the image downloaded from the url.
 */
public class ImageLoader {
    /**
     * At most two downloads run at once; further requests wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    /** keepPrevious keeps the current image until the new one arrives; otherwise it is cleared. */
    public void display(String url, ImageView view, boolean keepPrevious) {
        if (!keepPrevious) {
            view.setImageDrawable(null);
        }
        // Placeholder 0 sets no placeholder, so the view keeps whatever the line above left.
        display(url, view, 0);
    }

    /** A user's photo; the placeholder stands in without one. */
    public void showPhoto(String url, ImageView view, String name) {
        display(url, view, R.drawable.user_photo_bg);
    }

    /** The callback is told whether the photo came. */
    public void showPhotoWithCallback(String url, ImageView view, String name, FinishCallback callback) {
        view.setImageResource(R.drawable.user_photo_bg);
        view.setTag(url);
        executor.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
            }
            Bitmap loaded = bitmap;
            AppConfig.app.mainHandler.post(() -> {
                // The callback runs even when the view has moved on to another URL; it only
                // reports whether a bitmap was decoded.
                if (loaded != null && url.equals(view.getTag())) {
                    view.setImageBitmap(loaded);
                }
                callback.onFinish(loaded != null);
            });
        });
    }

    public void display(String url, ImageView view, int placeholderRes) {
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        // With no URL only the placeholder shows and nothing is downloaded.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        view.setTag(url);
        executor.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // A failed open or read posts nothing, leaving the placeholder; a stream that
                // decodes to null is caught below instead.
                return;
            }
            AppConfig.app.mainHandler.post(() -> {
                if (bitmap != null && url.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }
}
