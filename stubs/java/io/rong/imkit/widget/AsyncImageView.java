/*
 * Stand-in for RongCloud IMKit's AsyncImageView: an ImageView that loads its picture from a URL
 * (http, https, file or content) in the background, showing the given resource while loading,
 * on failure or when there is no URL. Pictures loaded recently are kept in memory.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageView extends ImageView {
    private static final LruCache<String, Bitmap> cache = new LruCache<>(40);
    private static final ExecutorService loader = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "AsyncImageView");
        thread.setDaemon(true);
        return thread;
    });
    private String url;

    public AsyncImageView(Context context) {
        super(context);
    }

    /**
     * Only ImageView's own attributes take effect; IMKit's shape and corner attributes for this
     * view are not read in this stub.
     */
    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(String url, int defaultResId) {
        setResource(url, defaultResId);
    }

    public void setResource(final String url, int defaultResId) {
        this.url = url;
        Bitmap cached = url == null ? null : cache.get(url);
        if (cached != null) {
            setImageBitmap(cached);
            return;
        }
        setImageResource(defaultResId);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Context context = getContext().getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        loader.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = open(context, url)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // not loaded: the default resource stays
            }
            final Bitmap loaded = bitmap;
            main.post(() -> {
                if (loaded != null) {
                    cache.put(url, loaded);
                    if (url.equals(this.url)) {
                        setImageBitmap(loaded);
                    }
                }
            });
        });
    }

    private static InputStream open(Context context, String url) throws Exception {
        Uri uri = Uri.parse(url);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            URLConnection connection = new java.net.URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            return connection.getInputStream();
        }
        return context.getContentResolver().openInputStream(uri);
    }
}
