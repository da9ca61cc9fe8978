/*
 * Connects LessonDetailFragment's two view fields to views found by id in the inflated layout and
 * clears them again on unbind. The constructor fails through Utils.findRequiredViewAsType if a
 * view is missing or has the wrong type.
 */
package com.soltebex.prototype.module.lesson.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class LessonDetailFragment_ViewBinding implements Unbinder {
  private LessonDetailFragment target;

  public LessonDetailFragment_ViewBinding(LessonDetailFragment target, View source) {
    this.target = target;

    target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tvSpecialty, "field 'tvSpecialty'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LessonDetailFragment target = this.target;
    // Unbind works once only: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecialty = null;
    target.rvPhoto = null;
  }
}
