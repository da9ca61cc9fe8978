// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.article.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the text view, tab strip and pager of ArticleActivity by id, and clears them again on
 * unbind.
 */
public class ArticleActivity_ViewBinding implements Unbinder {
  private ArticleActivity target;

  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target) {
    // With no view given, the activity window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is not found or the view has another type, so a
    // layout without these views fails at bind time.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", TextView.class);
    target.tlCate = Utils.findRequiredViewAsType(source, R.id.tlCate, "field 'tlCate'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partial unbind counts as done.
    this.target = null;

    target.ivEmpty = null;
    target.tlCate = null;
    target.vp = null;
  }
}
