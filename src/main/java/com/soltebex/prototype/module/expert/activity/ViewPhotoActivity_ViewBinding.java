/*
 * Binds ViewPhotoActivity's viewPager field to the view with id viewPager, failing at bind time if
 * it is missing or not a ViewPager. unbind nulls the field and the stored target, so calling it
 * twice throws IllegalStateException.
 */
package com.soltebex.prototype.module.expert.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class ViewPhotoActivity_ViewBinding implements Unbinder {
    private ViewPhotoActivity target;

    public ViewPhotoActivity_ViewBinding(ViewPhotoActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ViewPhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
