/*
 * Finds the frame container in the activity's view tree and stores it in the activity's field,
 * then clears that field on unbind. Unbind can succeed only once, because the first call nulls the
 * target and a second call throws.
 */
package com.soltebex.prototype.module.home.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class ScaleManagementActivity_ViewBinding implements Unbinder {
  private ScaleManagementActivity target;

  @UiThread
  public ScaleManagementActivity_ViewBinding(ScaleManagementActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScaleManagementActivity_ViewBinding(ScaleManagementActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the id is absent or the view is not a FrameLayout, and the quoted
    // field name goes into that error message.
    target.flScaleManagement = Utils.findRequiredViewAsType(source, R.id.fl_scale_management, "field 'flScaleManagement'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScaleManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flScaleManagement = null;
  }
}
