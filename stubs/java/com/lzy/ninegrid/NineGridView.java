/*
 * Stand-in for NineGridView (no registry serves it): up to nine pictures from URLs in a grid,
 * three a row (two for four pictures, one larger cell for a single picture); a tap goes to the
 * adapter. The thumbnails load in the background, recent ones are kept in memory.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final LruCache<String, Bitmap> cache = new LruCache<>(40);
    private static final ExecutorService loader = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "NineGridView");
        thread.setDaemon(true);
        return thread;
    });
    private NineGridViewAdapter adapter;
    private final int spacing;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> images = adapter.getImageInfo();
        int count = images == null ? 0 : Math.min(images.size(), MAX_COUNT);
        setVisibility(count == 0 ? GONE : VISIBLE);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(v -> this.adapter.onImageItemClick(getContext(), this, index, images));
            addView(imageView);
            // This stub loads every thumbnail itself. The library's NineGridView instead passes
            // each picture to the image loader that the app sets with NineGridView.setImageLoader.
            loadImage(imageView, images.get(i).getThumbnailUrl());
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int columns = columns();
        int rows = (count + columns - 1) / columns;
        int cell = count == 1 ? width * 2 / 3 : (width - spacing * 2) / 3;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows * cell + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int cell = getChildAt(i).getMeasuredWidth();
            int left = (i % columns) * (cell + spacing);
            int top = (i / columns) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    /**
     * Loads a picture from an http(s), file or content URL into the view, unless the view has
     * been given another URL meanwhile.
     */
    static void loadImage(final ImageView view, final String url) {
        view.setTag(url);
        view.setImageDrawable(null);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bitmap cached = cache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        final Context context = view.getContext().getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        loader.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = open(context, url)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // not loaded: the cell stays empty
            }
            final Bitmap loaded = bitmap;
            main.post(() -> {
                if (loaded != null) {
                    cache.put(url, loaded);
                    if (url.equals(view.getTag())) {
                        view.setImageBitmap(loaded);
                    }
                }
            });
        });
    }

    private static InputStream open(Context context, String url) throws Exception {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            URLConnection connection = new java.net.URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            return connection.getInputStream();
        }
        return context.getContentResolver().openInputStream(android.net.Uri.parse(url));
    }
}
