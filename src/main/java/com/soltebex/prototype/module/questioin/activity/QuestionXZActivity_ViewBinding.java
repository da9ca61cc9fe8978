/*
 * Binds the tab strip and pager views of a QuestionXZActivity by id and clears them again. Both
 * views are required, so a missing id or a wrong type makes the constructor throw. unbind may run
 * once; a second call throws IllegalStateException because the target is already null.
 */
package com.soltebex.prototype.module.questioin.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class QuestionXZActivity_ViewBinding implements Unbinder {
  private QuestionXZActivity target;

  public QuestionXZActivity_ViewBinding(QuestionXZActivity target, View source) {
    this.target = target;

    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuestionXZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.vpContent = null;
  }
}
