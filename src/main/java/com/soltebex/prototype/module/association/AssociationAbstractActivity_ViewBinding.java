/*
 * Binds the activity's webView field to the layout view with id webView and clears it on unbind.
 * Because unbind drops the target reference the first time, calling it a second time throws
 * IllegalStateException.
 */
package com.soltebex.prototype.module.association;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.prototype.view.LollipopFixedWebView;

public class AssociationAbstractActivity_ViewBinding implements Unbinder {
  private AssociationAbstractActivity target;

  public AssociationAbstractActivity_ViewBinding(AssociationAbstractActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    AssociationAbstractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
