/*
 * Connects the list activity's tab bar and pager fields to views found by id in the given root
 * view, and clears them again on unbind.
 */
package com.soltebex.prototype.module.v3psychologist.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class V3PsychologistActivity_ViewBinding implements Unbinder {
    private V3PsychologistActivity target;

    public V3PsychologistActivity_ViewBinding(V3PsychologistActivity target, View source) {
        this.target = target;

        // A required lookup fails at once if the id is absent or the view has a different type.
        target.tlCate = Utils.findRequiredViewAsType(source, R.id.tlCate, "field 'tlCate'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        V3PsychologistActivity target = this.target;
        // Unbinding twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlCate = null;
        target.vp = null;
    }
}
