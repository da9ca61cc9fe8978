package com.soltebex.slider.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.soltebex.txutils.imageloader.ImageLoader;

/**
 * One page of a {@link com.soltebex.slider.SliderLayout}: a picture from a URL or a resource,
 * scaled as set, that tells its listener when tapped.
 */
public abstract class BaseSliderView {
    public enum ScaleType {
        CenterCrop(ImageView.ScaleType.CENTER_CROP),
        CenterInside(ImageView.ScaleType.CENTER_INSIDE);

        private final ImageView.ScaleType imageScaleType;

        ScaleType(ImageView.ScaleType imageScaleType) {
            this.imageScaleType = imageScaleType;
        }
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context context;
    private ScaleType scaleType = ScaleType.CenterCrop;
    private String url;
    private int resource;
    private OnSliderClickListener listener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public BaseSliderView setImageUrl(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setImageResource(int resource) {
        this.resource = resource;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The page's view, made anew each time the slider shows the page.
     */
    public abstract View getView();

    /**
     * Shows the picture in the view and makes a tap tell the listener.
     */
    protected void bindImage(ImageView imageView) {
        imageView.setScaleType(scaleType.imageScaleType);
        if (url != null) {
            ImageLoader.getInstance().loadImage(context, url, imageView, resource);
        } else if (resource != 0) {
            imageView.setImageResource(resource);
        }
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSliderClick(this);
            }
        });
    }
}
