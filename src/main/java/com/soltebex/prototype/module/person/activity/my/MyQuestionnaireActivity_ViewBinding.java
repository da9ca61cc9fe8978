/*
 * Binds the tab strip and pager of MyQuestionnaireActivity from the given root and clears both on
 * unbind. unbind throws if the bindings were already cleared.
 */
package com.soltebex.prototype.module.person.activity.my;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class MyQuestionnaireActivity_ViewBinding implements Unbinder {
  private MyQuestionnaireActivity target;

  public MyQuestionnaireActivity_ViewBinding(MyQuestionnaireActivity target, View source) {
    this.target = target;

    // Both lookups throw at bind time if the layout lacks the id or the view has another type.
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyQuestionnaireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.vpContent = null;
  }
}
