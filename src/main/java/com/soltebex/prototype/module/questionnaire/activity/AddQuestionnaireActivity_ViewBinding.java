// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.questionnaire.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AddQuestionnaireActivity's contact and theme texts and makes taps on ll_receiver and
 * ll_theme call its onViewClicked with the tapped view. The two rows are kept in view7f090194 and
 * view7f090196 only for unbind.
 */
public class AddQuestionnaireActivity_ViewBinding implements Unbinder {
  private AddQuestionnaireActivity target;

  private View view7f090194;

  private View view7f090196;

  @UiThread
  public AddQuestionnaireActivity_ViewBinding(AddQuestionnaireActivity target) {
    // Binds from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuestionnaireActivity_ViewBinding(final AddQuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    // The rows get no target fields; this lookup exists only to attach the listener, and it fails
    // if ll_receiver is missing.
    view = Utils.findRequiredView(source, R.id.ll_receiver, "method 'onViewClicked'");
    view7f090194 = view;
    // Debounced: a tap that arrives before clicks are re-enabled after the last one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_theme, "method 'onViewClicked'");
    view7f090196 = view;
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
    AddQuestionnaireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContact = null;
    target.tvTheme = null;

    // Listeners are removed from the kept views so they stop holding the activity.
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
  }
}
