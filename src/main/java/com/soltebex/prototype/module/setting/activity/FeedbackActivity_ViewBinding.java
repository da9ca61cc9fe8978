// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.setting.activity;

import android.view.View;
import android.widget.EditText;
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
 * Binds FeedbackActivity's back icon and content input and sends taps on ivBack and tvPublic to
 * its onViewClick with the tapped view. The two click views are kept in view7f090348 and
 * view7f0901ab so unbind can detach their listeners.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f090348;

  private View view7f0901ab;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // ivBack is both a field and a click target, so the view found here is cast into the field and
    // also gets a listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call onViewClick with p0, so that method must branch on which view was
        // tapped.
        target.onViewClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // tvPublic has no field on the target; it is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.tvPublic, "method 'onViewClick'");
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etContent = null;

    // Removing the listeners stops the kept views from holding the activity after unbind.
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
  }
}
