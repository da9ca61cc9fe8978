package com.soltebex.prototype.baselibrary.widget;

import android.widget.ImageView;

import com.soltebex.txutils.imageloader.ImageLoader;

public class ImageLoaderHelper {
    /**
     * Loads the picture at the URL into the view, with the view's context.
     */
    public static void loadImage(ImageView view, String url) {
        ImageLoader.getInstance().loadImage(view.getContext(), url, view);
    }
}
