// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.patient.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the refresh layout and the list of MyPatientActivity. No click handlers are bound here.
 */
public class MyPatientActivity_ViewBinding implements Unbinder {
  private MyPatientActivity target;

  @UiThread
  public MyPatientActivity_ViewBinding(MyPatientActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPatientActivity_ViewBinding(MyPatientActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPatientActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields drops the activity's references to the views.
    target.srl = null;
    target.rv = null;
  }
}
