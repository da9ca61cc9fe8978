/*
 * Stand-in for NineGridView's NineGridViewAdapter: the pictures of a NineGridView and what a tap
 * on one of them does.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public abstract class NineGridViewAdapter {
    protected Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Loads a picture from a URL into the view, as the grid does.
     */
    protected static void showImage(ImageView imageView, String url) {
        NineGridView.loadImage(imageView, url);
    }

    protected abstract void onImageItemClick(Context context, NineGridView nineGridView, int index,
                                             List<ImageInfo> imageInfo);
}
