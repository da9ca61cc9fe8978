/*
 * Routes clicks on the label, question and test rows of PatientDetailActivity to its onClick,
 * which tells them apart by view id. The three row views are kept so unbind can remove their
 * listeners; no fields of the activity are bound.
 */
package com.soltebex.prototype.module.patient.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class PatientDetailActivity_ViewBinding implements Unbinder {
    private PatientDetailActivity target;

    private View labelView;
    private View questionView;
    private View testView;

    public PatientDetailActivity_ViewBinding(final PatientDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the method in the error raised when the row view is missing
        // from source.
        view = Utils.findRequiredView(source, R.id.v3_patient_rl_label, "method 'onClick'");
        labelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v3_patient_rl_question, "method 'onClick'");
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v3_patient_rl_test, "method 'onClick'");
        testView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Only this binding's own target reference is cleared, since the activity holds no bound
        // view fields.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing each listener drops its reference to the activity.
        labelView.setOnClickListener(null);
        labelView = null;
        questionView.setOnClickListener(null);
        questionView = null;
        testView.setOnClickListener(null);
        testView = null;
    }
}
