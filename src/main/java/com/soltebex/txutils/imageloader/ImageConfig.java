/*
 * Holds the four values that describe one picture load, all fixed at construction. The nested
 * Builder sets them one at a time, and build passes them to the constructor.
 * ImageLoader.loadImage(Context, ImageConfig) reads them back through the getters and chooses
 * rounded or plain loading by the radius.
 */
package com.soltebex.txutils.imageloader;

import android.widget.ImageView;

/**
 * One picture to load: its URL, the view, a placeholder (0 for none) and a corner radius in pixels
 * (0 for square corners).
 */
public class ImageConfig {
    private final String url;
    private final ImageView imageView;
    private final int placeholder;
    private final int radius;

    public ImageConfig(String url, ImageView imageView, int placeholder, int radius) {
        this.url = url;
        this.imageView = imageView;
        this.placeholder = placeholder;
        this.radius = radius;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Fields left unset stay null or 0. So build without placeholder or cornerRadius gives no
     * placeholder and square corners.
     */
    public static class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int radius;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder cornerRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(url, imageView, placeholder, radius);
        }
    }
}
