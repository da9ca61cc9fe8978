/*
 * Wraps Glide behind one shared instance. Every public loader, whatever its name, ends in request,
 * which starts a Glide load of the URL with animation off. For a nonzero placeholder, request sets
 * it as both the placeholder and the error image. Circle, avatar and round loads then add a
 * transformation before into(imageView), and avatars are circle loads whose placeholder falls back
 * to the default avatar drawable when 0 is given. Both nested transformations paint the source
 * through a clamped bitmap shader onto a new ARGB_8888 bitmap. Their getId strings keep their
 * results apart in Glide's cache.
 */
package com.soltebex.txutils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.soltebex.prototype.R;

/**
 * Loads pictures from URLs (or file paths) into image views with Glide, scaled as the view's scale
 * type says. A placeholder of 0 means none; the placeholder also stands where the load fails.
 * Avatars without a placeholder of their own get the default avatar.
 */
public class ImageLoader {
    /**
     * Created with the class; getInstance always returns this same object.
     */
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0);
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        request(context, url, placeholder).into(imageView);
    }

    /**
     * Loads as the config says; a radius above 0 rounds the corners by that many pixels.
     */
    public void loadImage(Context context, ImageConfig config) {
        // A radius of 0 or below loads with no transformation. A radius of 8 goes to
        // loadRoundImage, which center-crops and then rounds.
        if (config.getRadius() > 0) {
            loadRoundImage(context, config.getUrl(), config.getImageView(), config.getRadius(), config.getPlaceholder());
        } else {
            loadImage(context, config.getUrl(), config.getImageView(), config.getPlaceholder());
        }
    }

    public void load(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0);
    }

    public void load(Context context, String url, ImageView imageView, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    public void display(Context context, String url, ImageView imageView, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0);
    }

    public void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    public void loadCircleImage(Context context, String url, ImageView imageView) {
        loadCircleImage(context, url, imageView, 0);
    }

    public void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        request(context, url, placeholder).transform(new CircleTransform(context)).into(imageView);
    }

    public void loadAvatar(Context context, String url, ImageView imageView) {
        loadCircleImage(context, url, imageView, R.drawable.ic_avatar_male);
    }

    public void loadAvatar(Context context, String url, ImageView imageView, int placeholder) {
        // Only 0 is replaced by the default avatar; any other id is used as given.
        loadCircleImage(context, url, imageView, placeholder != 0 ? placeholder : R.drawable.ic_avatar_male);
    }

    public void loadAvatarDefault(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    public void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        loadRoundImage(context, url, imageView, radius, 0);
    }

    private void loadRoundImage(Context context, String url, ImageView imageView, int radius, int placeholder) {
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap rather than on
        // the raw picture.
        request(context, url, placeholder)
                .transform(new CenterCrop(context), new RoundTransform(context, radius))
                .into(imageView);
    }

    private DrawableRequestBuilder<String> request(Context context, String url, int placeholder) {
        DrawableRequestBuilder<String> builder = Glide.with(context).load(url).dontAnimate();
        // 0 means no placeholder, so none is set. Otherwise the same drawable also stands in when
        // the load fails.
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        return builder;
    }

    /** Crops the picture to the largest centred circle. */
    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Centres a square on the shorter side: a 300×200 bitmap gives size 200, x 50 and y 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Draws a circle of radius size/2 centred in the square. Pixels outside it stay
            // transparent in the new ARGB_8888 bitmap.
            float r = size / 2f;
            new Canvas(result).drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // A fixed id, since every circle crop is done the same way.
            return "com.soltebex.txutils.imageloader.circle";
        }
    }

    /** Rounds the corners by a radius in pixels. */
    private static class RoundTransform extends BitmapTransformation {
        private final int radius;

        RoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The result keeps the source's size, and outWidth and outHeight are not read. Sizing
            // to the view comes from the CenterCrop applied before this in loadRoundImage.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
            // radius serves as both the x and the y corner radius, in pixels of this bitmap.
            new Canvas(result).drawRoundRect(rect, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so results for radius 8 and radius 16 are cached
            // apart.
            return "com.soltebex.txutils.imageloader.round" + radius;
        }
    }
}
