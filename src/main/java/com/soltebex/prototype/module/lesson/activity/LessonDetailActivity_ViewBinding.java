/*
 * Connects a LessonDetailActivity to its inflated layout. The constructor looks up four display
 * views and three clickable views under the source view, stores them on the activity, and routes
 * clicks to the activity's handlers. unbind reverses all of it. The constructor must run once
 * after the layout exists, and unbind may then run only once.
 */
package com.soltebex.prototype.module.lesson.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class LessonDetailActivity_ViewBinding implements Unbinder {
  private LessonDetailActivity target;

  private View viewTvLove;

  private View viewTvQuestion;

  /**
   * The activity has no field for the back view, so the binding keeps this reference itself;
   * unbind needs it to remove the back listener.
   */
  private View viewIvBack;

  public LessonDetailActivity_ViewBinding(final LessonDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderBg, "field 'ivHeaderBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPop = Utils.findRequiredViewAsType(source, R.id.tvPop, "field 'tvPop'", TextView.class);
    target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tvSpecialty, "field 'tvSpecialty'", TextView.class);
    // One lookup serves both the field and the listener. A missing view throws
    // IllegalStateException with the quoted description, and so does a view that castView finds is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tvLove, "field 'tvLove' and method 'onViewClick'");
    target.tvLove = Utils.castView(view, R.id.tvLove, "field 'tvLove'", TextView.class);
    viewTvLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // tvLove and tvQuestion both call onViewClick, so the handler can tell them apart only by
        // the view passed in.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion' and method 'onViewClick'");
    target.tvQuestion = Utils.castView(view, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    viewTvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    LessonDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBg = null;
    target.tvName = null;
    target.tvPop = null;
    target.tvSpecialty = null;
    target.tvLove = null;
    target.tvQuestion = null;

    viewTvLove.setOnClickListener(null);
    viewTvLove = null;
    viewTvQuestion.setOnClickListener(null);
    viewTvQuestion = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
