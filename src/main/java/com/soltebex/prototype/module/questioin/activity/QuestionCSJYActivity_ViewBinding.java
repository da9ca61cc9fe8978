/*
 * Binds the tab strip and pager of QuestionCSJYActivity from the given root and sets both to null
 * on unbind. A second unbind throws, because the first one clears target.
 */
package com.soltebex.prototype.module.questioin.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class QuestionCSJYActivity_ViewBinding implements Unbinder {
  private QuestionCSJYActivity target;

  public QuestionCSJYActivity_ViewBinding(QuestionCSJYActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type, naming
    // the field in the message.
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuestionCSJYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.vpContent = null;
  }
}
