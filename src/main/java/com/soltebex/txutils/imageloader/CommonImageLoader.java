package com.soltebex.txutils.imageloader;

import android.widget.ImageView;

/**
 * The older way of describing a picture to load; it builds the same {@link ImageConfig}.
 */
public class CommonImageLoader {
    public static class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int radius;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imgView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeHolder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * Rounds the corners by that many pixels.
         */
        public Builder asRound(int radius) {
            this.radius = radius;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(url, imageView, placeholder, radius);
        }
    }
}
