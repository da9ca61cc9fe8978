// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.message.doctor;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects two dot images and two clickable rows of DoctorMessageActivity. The constructor fills
 * the activity's fields, and unbind clears them again.
 */
public class DoctorMessageActivity_ViewBinding implements Unbinder {
  private DoctorMessageActivity target;

  /**
   * Holds the llQuestion row so that unbind can remove its click listener.
   */
  private View view7f0901af;

  /**
   * Holds the llQuestionnaire row for the same purpose.
   */
  private View view7f0901b1;

  @UiThread
  public DoctorMessageActivity_ViewBinding(DoctorMessageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorMessageActivity_ViewBinding(final DoctorMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view is not an
    // ImageView. The description string names the field in that error.
    target.ivQuestionnaireDot = Utils.findRequiredViewAsType(source, R.id.ivQuestionnaireDot, "field 'ivQuestionnaireDot'", ImageView.class);
    target.ivQuestionDot = Utils.findRequiredViewAsType(source, R.id.ivQuestionDot, "field 'ivQuestionDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llQuestion, "method 'onViewClicked'");
    view7f0901af = view;
    // Both rows call the same onViewClicked, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQuestionnaire, "method 'onViewClicked'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorMessageActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQuestionnaireDot = null;
    target.ivQuestionDot = null;

    // Each listener is removed before its reference is dropped, so the rows can no longer call
    // into the activity.
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
  }
}
