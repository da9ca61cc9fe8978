/*
 * Looks up the fl_scale_management frame and sets it on TestMoreActivity; unbind() clears it
 * again.
 */
package com.soltebex.prototype.module.disease.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class TestMoreActivity_ViewBinding implements Unbinder {
  private TestMoreActivity target;

  public TestMoreActivity_ViewBinding(TestMoreActivity target, View source) {
    this.target = target;

    target.flScaleManagement = Utils.findRequiredViewAsType(source, R.id.fl_scale_management, "field 'flScaleManagement'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TestMoreActivity target = this.target;
    // target is nulled on the first unbind(), so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flScaleManagement = null;
  }
}
