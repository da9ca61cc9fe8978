/*
 * Binds ModifyNickDialogActivity's title, input and two buttons to views under source by ID, and
 * wires each button to its same-named method through a debouncing click listener. Each lookup
 * throws if its view is missing or of the wrong type. negativeButtonView and positiveButtonView
 * are kept only so that unbind can remove the listeners. unbind also nulls the four activity
 * fields and throws if called twice.
 */
package com.soltebex.prototype.module.person.activity.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class ModifyNickDialogActivity_ViewBinding implements Unbinder {
    private ModifyNickDialogActivity target;

    private View negativeButtonView;
    private View positiveButtonView;

    public ModifyNickDialogActivity_ViewBinding(ModifyNickDialogActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.negativeButton, "field 'negativeButton' and method 'negativeButton'");
        target.negativeButton = Utils.castView(view, R.id.negativeButton, "field 'negativeButton'", Button.class);
        negativeButtonView = view;
        // Forwards to target.negativeButton(). A repeat click arriving before the previous one is
        // handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.negativeButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.positiveButton, "field 'positiveButton' and method 'positiveButton'");
        target.positiveButton = Utils.castView(view, R.id.positiveButton, "field 'positiveButton'", Button.class);
        positiveButtonView = view;
        // Forwards to target.positiveButton() with the same debouncing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.positiveButton();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyNickDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.edtInput = null;
        target.negativeButton = null;
        target.positiveButton = null;

        // Removing the listeners releases their captured reference to the activity before the
        // fields are nulled.
        negativeButtonView.setOnClickListener(null);
        negativeButtonView = null;
        positiveButtonView.setOnClickListener(null);
        positiveButtonView = null;
    }
}
