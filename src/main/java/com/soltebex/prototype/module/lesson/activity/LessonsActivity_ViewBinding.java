/*
 * Connects LessonsActivity's three view fields to views found by id in source, and clears them
 * again in unbind. Each lookup fails if the view is missing or has another type.
 */
package com.soltebex.prototype.module.lesson.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class LessonsActivity_ViewBinding implements Unbinder {
  private LessonsActivity target;

  public LessonsActivity_ViewBinding(LessonsActivity target, View source) {
    this.target = target;

    target.tlCate = Utils.findRequiredViewAsType(source, R.id.tlCate, "field 'tlCate'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    LessonsActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCate = null;
    target.vp = null;
    target.ivEmpty = null;
  }
}
