package com.soltebex.slider.SliderTypes;

import android.content.Context;

/**
 * A banner page that is only its picture, as {@link SimpleSliderView}.
 */
public class ImageSliderView extends SimpleSliderView {
    public ImageSliderView(Context context) {
        super(context);
    }

    public ImageSliderView setImageRes(int resource) {
        setImageResource(resource);
        return this;
    }
}
