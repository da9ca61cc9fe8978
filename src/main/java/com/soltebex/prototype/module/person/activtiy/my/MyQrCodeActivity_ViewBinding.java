// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.person.activtiy.my;

import android.view.View;
import android.widget.ImageView;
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
 * Binds MyQrCodeActivity's avatar, name, gender icon, gender text and code image views, and routes
 * taps on ibBack to its no-argument onClick. The back view is kept in view7f0903d2 only so unbind
 * can take its listener off again.
 */
public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  private View view7f0903d2;

  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrCodeActivity_ViewBinding(final MyQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.ivGender, "field 'ivGender'", ImageView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    // ibBack gets no field on the target; it is looked up just to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onClick'");
    view7f0903d2 = view;
    // DebouncingOnClickListener ignores a tap that comes before clicks are re-enabled after the
    // last one, so a fast double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.ivGender = null;
    target.tvGender = null;
    target.ivCode = null;

    // Detaching the listener drops the view's hold on the anonymous class and, through it, on the
    // activity.
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
  }
}
