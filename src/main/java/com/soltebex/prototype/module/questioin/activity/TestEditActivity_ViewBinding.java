/*
 * Connects the views of a TestEditActivity layout to the activity's fields and routes taps on the
 * add-label button to its onClick, then reverses both in unbind. The constructor expects an
 * inflated layout and fails on any missing or wrongly typed view; unbind may run only once, after
 * which the activity holds no view references and the button has no listener.
 */
package com.soltebex.prototype.module.questioin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TestEditActivity_ViewBinding implements Unbinder {
    private TestEditActivity target;

    /**
     * Held only so unbind can remove the click listener set on the add-label button.
     */
    private View addLabelView;

    public TestEditActivity_ViewBinding(final TestEditActivity target, View source) {
        this.target = target;

        View view;
        target.svMark = Utils.findRequiredViewAsType(source, R.id.svMark, "field 'svMark'", TextView.class);
        target.svName = Utils.findRequiredViewAsType(source, R.id.svName, "field 'svName'", TextView.class);
        target.questionCount = Utils.findRequiredViewAsType(source, R.id.questionCount, "field 'questionCount'", TextView.class);
        target.questionEv = Utils.findRequiredViewAsType(source, R.id.questionEv, "field 'questionEv'", TextView.class);
        target.v3TestEtResult = Utils.findRequiredViewAsType(source, R.id.v3_test_et_result, "field 'v3TestEtResult'", EditText.class);
        target.v3TestEtAdvice = Utils.findRequiredViewAsType(source, R.id.v3_test_et_advice, "field 'v3TestEtAdvice'", EditText.class);
        target.v3TestTflLabel = Utils.findRequiredViewAsType(source, R.id.v3_test_tfl_label, "field 'v3TestTflLabel'", TagFlowLayout.class);
        // Looked up once as a plain View because it is both a bound field and the click source;
        // castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.v3_test_btn_add_label, "field 'v3TestBtnAddLabel' and method 'onClick'");
        target.v3TestBtnAddLabel = Utils.castView(view, R.id.v3_test_btn_add_label, "field 'v3TestBtnAddLabel'", TextView.class);
        addLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        TestEditActivity target = this.target;
        // Nulling this.target before the fields makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svMark = null;
        target.svName = null;
        target.questionCount = null;
        target.questionEv = null;
        target.v3TestEtResult = null;
        target.v3TestEtAdvice = null;
        target.v3TestTflLabel = null;
        target.v3TestBtnAddLabel = null;

        // Detaching the listener drops its captured reference to the activity.
        addLabelView.setOnClickListener(null);
        addLabelView = null;
    }
}
