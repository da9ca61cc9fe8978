/*
 * Connects AppointTalkActivity's tl and vpContent fields to views found in the given source view,
 * and clears them again on unbind.
 */
package com.soltebex.prototype.module.patient.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class AppointTalkActivity_ViewBinding implements Unbinder {
    private AppointTalkActivity target;

    public AppointTalkActivity_ViewBinding(AppointTalkActivity target, View source) {
        this.target = target;

        // Each id is looked up in source and cast to the field's type; the description string
        // names the field in the error raised when the view is missing.
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AppointTalkActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tl = null;
        target.vpContent = null;
    }
}
