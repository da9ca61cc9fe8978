/*
 * Binds a patient list fragment's swipe refresh layout and recycler view to its fields, and routes
 * clicks on three containers through debounced listeners to onViewClicked. unbind nulls the
 * fields, removes those listeners and fails if called again.
 */
package com.soltebex.prototype.module.home.fragment.doctor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class PatientFragment_ViewBinding implements Unbinder {
  private PatientFragment target;

  /**
   * Kept so unbind can remove the listener; viewQuestion and viewQuestionContainer serve the same
   * role.
   */
  private View viewPatient;

  private View viewQuestion;

  private View viewQuestionContainer;

  public PatientFragment_ViewBinding(final PatientFragment target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rvPatient = Utils.findRequiredViewAsType(source, R.id.rvPatient, "field 'rvPatient'", RecyclerView.class);
    // Throws IllegalStateException if the layout lacks this id; the description string only feeds
    // that message.
    view = Utils.findRequiredView(source, R.id.llPatient, "method 'onViewClicked'");
    viewPatient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQuestion, "method 'onViewClicked'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQuestionContainer, "method 'onViewClicked'");
    viewQuestionContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the rest of the method can still clear the
    // fragment's fields.
    PatientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rvPatient = null;

    // Listener removal must come before the field is nulled, since the field is the only reference
    // the binder holds to that view.
    viewPatient.setOnClickListener(null);
    viewPatient = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewQuestionContainer.setOnClickListener(null);
    viewQuestionContainer = null;
  }
}
