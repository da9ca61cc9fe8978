/*
 * ButterKnife binding that looks up the three required views by id in the given root and assigns
 * them to the activity's fields. A missing or wrongly typed view fails at bind time, with the
 * quoted field name in the message. unbind clears those fields and may run only once; a second
 * call throws IllegalStateException.
 */
package com.soltebex.prototype.module.community.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class CommunityPublishActivity_ViewBinding implements Unbinder {
  private CommunityPublishActivity target;

  public CommunityPublishActivity_ViewBinding(CommunityPublishActivity target, View source) {
    this.target = target;

    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcvImages, "field 'rcvImages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.edtContent = null;
    target.rcvImages = null;
  }
}
