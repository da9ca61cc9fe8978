/*
 * Wires the feedback activity to its layout. Each bound field is looked up by id with its expected
 * type. The submit button and the category container both forward clicks to the activity's single
 * onClick, which tells them apart by view id. The two clickable views are kept in fields so that
 * unbind can detach their listeners. unbind clears every field and listener and drops the target,
 * so calling it twice throws IllegalStateException.
 */
package com.soltebex.prototype.module.association;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class AssociationFeedbackActivity_ViewBinding implements Unbinder {
  private AssociationFeedbackActivity target;

  private View viewButton2;

  private View viewCgContainer;

  public AssociationFeedbackActivity_ViewBinding(final AssociationFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcvImages, "field 'rcvImages'", RecyclerView.class);
    target.et_fb_name = Utils.findRequiredViewAsType(source, R.id.et_fb_name, "field 'et_fb_name'", EditText.class);
    target.et_fb_phone = Utils.findRequiredViewAsType(source, R.id.et_fb_phone, "field 'et_fb_phone'", EditText.class);
    target.et__fb_cg = Utils.findRequiredViewAsType(source, R.id.et__fb_cg, "field 'et__fb_cg'", TextView.class);
    target.et_register_experience = Utils.findRequiredViewAsType(source, R.id.et_register_experience, "field 'et_register_experience'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button2, "method 'onClick'");
    viewButton2 = view;
    // Clicks arrive through doClick, and both listeners call the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cgContainer, "method 'onClick'");
    viewCgContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AssociationFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvImages = null;
    target.et_fb_name = null;
    target.et_fb_phone = null;
    target.et__fb_cg = null;
    target.et_register_experience = null;

    // Listeners are removed before the references are dropped, so a later tap cannot call into the
    // released activity.
    viewButton2.setOnClickListener(null);
    viewButton2 = null;
    viewCgContainer.setOnClickListener(null);
    viewCgContainer = null;
  }
}
