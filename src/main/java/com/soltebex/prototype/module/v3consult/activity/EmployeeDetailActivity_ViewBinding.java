/*
 * Connects each EmployeeDetailActivity field to its view by id and sends edit-button clicks to
 * onClick. Lookups fail if a view is missing or has the wrong type. unbind sets every field to
 * null, removes the listener and throws if it is called twice.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EmployeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private EmployeeDetailActivity target;

  /**
   * Kept only so that unbind can remove its listener; the button has no field in the activity.
   */
  private View viewBtnEdit;

  public EmployeeDetailActivity_ViewBinding(final EmployeeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.v3EapAvatar = Utils.findRequiredViewAsType(source, R.id.v3_eap_avatar, "field 'v3EapAvatar'", TextView.class);
    target.v3EapCivAvatar = Utils.findRequiredViewAsType(source, R.id.v3_eap_civ_avatar, "field 'v3EapCivAvatar'", CircleImageView.class);
    target.v3EapName = Utils.findRequiredViewAsType(source, R.id.v3_eap_name, "field 'v3EapName'", TextView.class);
    target.v3EapTvName = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_name, "field 'v3EapTvName'", TextView.class);
    target.v3EapSex = Utils.findRequiredViewAsType(source, R.id.v3_eap_sex, "field 'v3EapSex'", TextView.class);
    target.v3EapTvSex = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_sex, "field 'v3EapTvSex'", TextView.class);
    target.v3EapDept = Utils.findRequiredViewAsType(source, R.id.v3_eap_dept, "field 'v3EapDept'", TextView.class);
    target.v3EapTvDept = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_dept, "field 'v3EapTvDept'", TextView.class);
    target.v3EapPhone = Utils.findRequiredViewAsType(source, R.id.v3_eap_phone, "field 'v3EapPhone'", TextView.class);
    target.v3EapTvPhone = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_phone, "field 'v3EapTvPhone'", TextView.class);
    target.v3EapRvScale = Utils.findRequiredViewAsType(source, R.id.v3_eap_rv_scale, "field 'v3EapRvScale'", RecyclerView.class);
    target.v3EapTvLabel = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_label, "field 'v3EapTvLabel'", TextView.class);
    target.v3EapLabel = Utils.findRequiredViewAsType(source, R.id.v3_eap_label, "field 'v3EapLabel'", TextView.class);
    // Found as a click source only. Debouncing drops a repeated quick tap, so one tap opens the
    // edit screen once.
    view = Utils.findRequiredView(source, R.id.v3_eap_btn_edit, "method 'onClick'");
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  /**
   * The target is read and then set to null first, so a second call throws instead of clearing
   * again.
   */
  @Override
  public void unbind() {
    EmployeeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v3EapAvatar = null;
    target.v3EapCivAvatar = null;
    target.v3EapName = null;
    target.v3EapTvName = null;
    target.v3EapSex = null;
    target.v3EapTvSex = null;
    target.v3EapDept = null;
    target.v3EapTvDept = null;
    target.v3EapPhone = null;
    target.v3EapTvPhone = null;
    target.v3EapRvScale = null;
    target.v3EapTvLabel = null;
    target.v3EapLabel = null;

    // Removing the listener keeps the button from calling back into a released activity.
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
  }
}
