/*
 * Binds CompanyIntroFragment's annotated fields to views in an inflated layout and routes the
 * more-employees button to the fragment's onClick. All lookups happen once, in the constructor,
 * against the given source view. unbind reverses this: it nulls every bound field, detaches the
 * button listener and may run only once per binding.
 */
package com.soltebex.prototype.module.patient.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class CompanyIntroFragment_ViewBinding implements Unbinder {
  private CompanyIntroFragment target;

  private View moreEmployeeView;

  /**
   * Each required lookup throws with the quoted field name in its message if the id is absent from
   * source or the view is not of the stated class, so a layout mismatch fails here rather than
   * later.
   */
  public CompanyIntroFragment_ViewBinding(final CompanyIntroFragment target, View source) {
    this.target = target;

    View view;
    target.v3EapSignTime = Utils.findRequiredViewAsType(source, R.id.v3_eap_sign_time, "field 'v3EapSignTime'", TextView.class);
    target.v3EapTvSignTime = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_sign_time, "field 'v3EapTvSignTime'", TextView.class);
    target.v3EapCompanyAddress = Utils.findRequiredViewAsType(source, R.id.v3_eap_company_address, "field 'v3EapCompanyAddress'", TextView.class);
    target.v3EapTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_company_address, "field 'v3EapTvCompanyAddress'", TextView.class);
    target.v3EapContract = Utils.findRequiredViewAsType(source, R.id.v3_eap_contract, "field 'v3EapContract'", TextView.class);
    target.v3EapTvContract = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_contract, "field 'v3EapTvContract'", TextView.class);
    target.v3EapTvDept = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_dept, "field 'v3EapTvDept'", TextView.class);
    target.v3EapRvEmployee = Utils.findRequiredViewAsType(source, R.id.v3_eap_rv_employee, "field 'v3EapRvEmployee'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v3_eap_btn_more_employee, "method 'onClick'");
    // The button is kept in a field so that unbind can remove its listener afterwards.
    moreEmployeeView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap opens the employee list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyIntroFragment target = this.target;
    // target becomes null on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v3EapSignTime = null;
    target.v3EapTvSignTime = null;
    target.v3EapCompanyAddress = null;
    target.v3EapTvCompanyAddress = null;
    target.v3EapContract = null;
    target.v3EapTvContract = null;
    target.v3EapTvDept = null;
    target.v3EapRvEmployee = null;

    // Detaching the listener keeps the button from calling onClick on a fragment whose bound
    // fields have just been cleared.
    moreEmployeeView.setOnClickListener(null);
    moreEmployeeView = null;
  }
}
