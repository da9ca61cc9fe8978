/*
 * Binds EapIntroActivity's title text view and web view from the layout by ID and clears both
 * fields on unbind. Each lookup throws if the view is missing or has the wrong type. unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.prototype.view.LollipopFixedWebView;

public class EapIntroActivity_ViewBinding implements Unbinder {
  private EapIntroActivity target;

  public EapIntroActivity_ViewBinding(EapIntroActivity target, View source) {
    this.target = target;

    target.v3EapTvTitle = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_title, "field 'v3EapTvTitle'", TextView.class);
    target.v3EapWvContent = Utils.findRequiredViewAsType(source, R.id.v3_eap_wv_content, "field 'v3EapWvContent'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    EapIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v3EapTvTitle = null;
    target.v3EapWvContent = null;
  }
}
