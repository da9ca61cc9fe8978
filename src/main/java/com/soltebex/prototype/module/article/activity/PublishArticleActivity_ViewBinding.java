/*
 * Binds the publish screen's summary text and list to a PublishArticleActivity and sends clicks on
 * the back and publish controls to its onViewClicked method through ButterKnife's debounced
 * listeners; unbind clears both once.
 */
package com.soltebex.prototype.module.article.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class PublishArticleActivity_ViewBinding implements Unbinder {
  private PublishArticleActivity target;

  private View viewTitleBack;
  private View viewTvPublish;

  public PublishArticleActivity_ViewBinding(final PublishArticleActivity target, View source) {
    this.target = target;

    View view;
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The back and publish views are looked up only to attach listeners and are not stored on the
    // activity, so the saved field is the sole reference unbind can use to detach them.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSum = null;
    target.rv = null;

    // Removing the listener matters because it holds the activity directly, not through
    // this.target.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
  }
}
