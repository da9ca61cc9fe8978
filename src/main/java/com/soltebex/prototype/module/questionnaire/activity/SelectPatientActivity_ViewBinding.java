// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.questionnaire.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SelectPatientActivity's single RecyclerView rv from the layout and nulls it on unbind; no
 * click handling is set up here.
 */
public class SelectPatientActivity_ViewBinding implements Unbinder {
  private SelectPatientActivity target;

  @UiThread
  public SelectPatientActivity_ViewBinding(SelectPatientActivity target) {
    // The root is the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPatientActivity_ViewBinding(SelectPatientActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPatientActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
