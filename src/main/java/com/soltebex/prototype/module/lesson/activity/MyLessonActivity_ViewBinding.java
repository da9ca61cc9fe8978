/*
 * Binds MyLessonActivity's views. The constructor looks up the required views, assigns the count
 * text and list fields, and routes clicks on the back and publish views to onViewClicked through
 * debouncing listeners. unbind reverses this and may run only once.
 */
package com.soltebex.prototype.module.lesson.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class MyLessonActivity_ViewBinding implements Unbinder {
  private MyLessonActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewTitleBack;

  private View viewPublish;

  public MyLessonActivity_ViewBinding(final MyLessonActivity target, View source) {
    this.target = target;

    View view;
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyLessonActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSum = null;
    target.rv = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
