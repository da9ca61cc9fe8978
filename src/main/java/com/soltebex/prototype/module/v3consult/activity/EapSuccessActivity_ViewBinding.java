/*
 * Binds EapSuccessActivity's title and content text views from the layout by ID and clears them in
 * unbind. A missing view, or one that is not a TextView, throws during binding. unbind nulls
 * target first, so calling it twice throws IllegalStateException.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class EapSuccessActivity_ViewBinding implements Unbinder {
  private EapSuccessActivity target;

  public EapSuccessActivity_ViewBinding(EapSuccessActivity target, View source) {
    this.target = target;

    target.v3EapTvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_success_title, "field 'v3EapTvSuccessTitle'", TextView.class);
    target.v3EapTvSuccessContent = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_success_content, "field 'v3EapTvSuccessContent'", TextView.class);
  }

  @Override
  public void unbind() {
    EapSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v3EapTvSuccessTitle = null;
    target.v3EapTvSuccessContent = null;
  }
}
