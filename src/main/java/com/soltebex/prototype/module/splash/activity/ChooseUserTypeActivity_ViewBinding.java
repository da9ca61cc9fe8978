// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.splash.activity;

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
 * Binds ChooseUserTypeActivity's tvDoctor and tvPatient texts and sends taps on either to its
 * onViewClicked with the tapped view. Both are kept in view7f090155 and view7f090156 so unbind can
 * detach the listeners.
 */
public class ChooseUserTypeActivity_ViewBinding implements Unbinder {
  private ChooseUserTypeActivity target;

  private View view7f090155;

  private View view7f090156;

  @UiThread
  public ChooseUserTypeActivity_ViewBinding(ChooseUserTypeActivity target) {
    // The root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseUserTypeActivity_ViewBinding(final ChooseUserTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each text is both a field and a click target: it is found once, cast into the field, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tvDoctor, "field 'tvDoctor' and method 'onViewClicked'");
    target.tvDoctor = Utils.castView(view, R.id.tvDoctor, "field 'tvDoctor'", TextView.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both taps reach one handler, which must tell doctor from patient by p0 or its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPatient, "field 'tvPatient' and method 'onViewClicked'");
    target.tvPatient = Utils.castView(view, R.id.tvPatient, "field 'tvPatient'", TextView.class);
    view7f090156 = view;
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
    ChooseUserTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Later unbind calls throw, since target is now null.
    this.target = null;

    target.tvDoctor = null;
    target.tvPatient = null;

    // Removing the listeners stops the views from holding the activity.
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
  }
}
