// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.tools.serviceprice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
 * Binds three fields of ServicePriceActivity to views of its layout, and sends clicks on three
 * views to its single onClick. unbind later undoes both.
 */
public class ServicePriceActivity_ViewBinding implements Unbinder {
  private ServicePriceActivity target;

  /**
   * Each of these view fields keeps a view that got a click listener, so that unbind can detach it
   * again.
   */
  private View view7f0903f7;

  private View view7f0903f6;

  private View view7f0903f8;

  @UiThread
  public ServicePriceActivity_ViewBinding(ServicePriceActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    // A required view that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePriceActivity_ViewBinding(final ServicePriceActivity target, View source) {
    this.target = target;

    View view;
    target.service_name = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'service_name'", EditText.class);
    // service_type is both a bound field and a click source, so the one view is cast to TextView
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.service_type, "field 'service_type' and method 'onClick'");
    target.service_type = Utils.castView(view, R.id.service_type, "field 'service_type'", TextView.class);
    view7f0903f7 = view;
    // All three listeners call the same target.onClick, which has to tell the sources apart by the
    // view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_note = Utils.findRequiredViewAsType(source, R.id.title_note, "field 'title_note'", RelativeLayout.class);
    // title_note_clear and service_search get only a click listener, with no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.title_note_clear, "method 'onClick'");
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_search, "method 'onClick'");
    view7f0903f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePriceActivity target = this.target;
    // target is set to null at once, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_name = null;
    target.service_type = null;
    target.title_note = null;

    // Removing the listeners drops their references to the activity, so it can be freed after
    // unbind.
    view7f0903f7.setOnClickListener(null);
    view7f0903f7 = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f0903f8.setOnClickListener(null);
    view7f0903f8 = null;
  }
}
