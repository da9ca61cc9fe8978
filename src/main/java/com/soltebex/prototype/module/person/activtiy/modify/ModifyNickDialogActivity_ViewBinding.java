/*
 * Butter Knife binding that looks up the nickname dialog's title, input and two buttons in the
 * source view and stores them in ModifyNickDialogActivity's fields. Clicks on the two buttons are
 * routed through debouncing listeners to the activity's negativeButton() and positiveButton()
 * methods. unbind() undoes all of this exactly once: it clears the fields and detaches both
 * listeners, and a second call throws because the activity reference is already null.
 */
package com.soltebex.prototype.module.person.activtiy.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class ModifyNickDialogActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() call detects that the bindings are
     * already cleared.
     */
    private ModifyNickDialogActivity activity;
    /**
     * The button views are kept only so unbind() can detach their click listeners after the
     * activity's own fields are nulled.
     */
    private View negativeButtonView;
    private View positiveButtonView;

    public ModifyNickDialogActivity_ViewBinding(final ModifyNickDialogActivity activity, View source) {
        this.activity = activity;
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
        // findRequiredView throws if the id is absent from the layout, and the description string
        // is used in that error message.
        View view = Utils.findRequiredView(source, R.id.negativeButton, "field 'negativeButton' and method 'negativeButton'");
        activity.negativeButton = Utils.castView(view, R.id.negativeButton, "field 'negativeButton'", Button.class);
        this.negativeButtonView = view;
        // A DebouncingOnClickListener drops clicks that follow too closely on one already handled,
        // so a fast double tap calls negativeButton() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.negativeButton();
            }
        });

        view = Utils.findRequiredView(source, R.id.positiveButton, "field 'positiveButton' and method 'positiveButton'");
        activity.positiveButton = Utils.castView(view, R.id.positiveButton, "field 'positiveButton'", Button.class);
        this.positiveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.positiveButton();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyNickDialogActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.tvTitle = null;
        activity.edtInput = null;
        activity.negativeButton = null;
        activity.positiveButton = null;

        // The anonymous listeners capture the activity, so they are cleared to stop the views from
        // keeping it reachable.
        this.negativeButtonView.setOnClickListener(null);
        this.negativeButtonView = null;
        this.positiveButtonView.setOnClickListener(null);
        this.positiveButtonView = null;
    }
}
