/*
 * Builds each page as a new ImageView that bindImage fills and makes tappable, so every
 * instantiation by the pager gets a fresh view.
 */
package com.soltebex.slider.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A page that is only its picture.
 */
public class SimpleSliderView extends BaseSliderView {
    public SimpleSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView imageView = new ImageView(context);
        bindImage(imageView);
        return imageView;
    }
}
