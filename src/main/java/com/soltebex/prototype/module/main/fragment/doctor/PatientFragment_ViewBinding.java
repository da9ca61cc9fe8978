/*
 * Attaches PatientFragment's refresh layout, list and EAP button to its fields, and routes four
 * button clicks to onViewClicked during construction. The clickable views are retained so unbind
 * can remove their listeners. unbind may run only once, after which the fragment's bound fields
 * are null.
 */
package com.soltebex.prototype.module.main.fragment.doctor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class PatientFragment_ViewBinding implements Unbinder {
  private PatientFragment target;

  private View eapView;

  private View talkView;

  private View myPatientView;

  private View testView;

  public PatientFragment_ViewBinding(final PatientFragment target, View source) {
    this.target = target;

    // Required lookups throw if the layout lacks the id or holds another view type there, so a
    // mismatched layout fails at bind time.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rvPatient = Utils.findRequiredViewAsType(source, R.id.rvPatient, "field 'rvPatient'", RecyclerView.class);
    View view;
    // The EAP button is both a field and a click source, so one lookup feeds both the typed cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.v3_patient_btn_my_eap, "field 'v3PatientBtnMyEap' and method 'onViewClicked'");
    target.v3PatientBtnMyEap = Utils.castView(view, R.id.v3_patient_btn_my_eap, "field 'v3PatientBtnMyEap'", SettingItemView.class);
    eapView = view;
    // Debounced, so a quick double tap produces only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The talk, my-patient and test buttons get no fragment field; their references exist only so
    // unbind can clear the listeners.
    view = Utils.findRequiredView(source, R.id.v3_patient_btn_talk, "method 'onViewClicked'");
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_patient_btn_my_patient, "method 'onViewClicked'");
    myPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_patient_btn_test, "method 'onViewClicked'");
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rvPatient = null;
    target.v3PatientBtnMyEap = null;

    // Detaching the listeners releases the anonymous classes that capture the fragment.
    eapView.setOnClickListener(null);
    eapView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    myPatientView.setOnClickListener(null);
    myPatientView = null;
    testView.setOnClickListener(null);
    testView = null;
  }
}
