/*
 * Sets a picture's URL, view, placeholder and corner radius one call at a time, then hands them to
 * the ImageConfig constructor in build. It does the same job as ImageConfig.Builder under other
 * method names.
 */
package com.soltebex.txutils.imageloader.config;

import android.widget.ImageView;

import com.soltebex.txutils.imageloader.ImageConfig;

/**
 * Builds an {@link ImageConfig}; the radius is in pixels.
 */
public class ImageConfigBuilder {
    private String url;
    private ImageView imageView;
    private int placeholder;
    private int radius;

    public ImageConfigBuilder url(String url) {
        this.url = url;
        return this;
    }

    public ImageConfigBuilder imageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public ImageConfigBuilder placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageConfigBuilder radius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Values left unset reach ImageConfig as null or 0, which ImageLoader treats as no placeholder
     * and no rounding.
     */
    public ImageConfig build() {
        return new ImageConfig(url, imageView, placeholder, radius);
    }
}
