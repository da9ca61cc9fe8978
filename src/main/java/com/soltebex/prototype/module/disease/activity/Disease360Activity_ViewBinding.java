/*
 * Looks up tagFlowLayout in the given view and sets it on the activity; unbind() clears it again.
 */
package com.soltebex.prototype.module.disease.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class Disease360Activity_ViewBinding implements Unbinder {
  private Disease360Activity target;

  public Disease360Activity_ViewBinding(Disease360Activity target, View source) {
    this.target = target;

    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    Disease360Activity target = this.target;
    // target is nulled on the first unbind(), so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayout = null;
  }
}
