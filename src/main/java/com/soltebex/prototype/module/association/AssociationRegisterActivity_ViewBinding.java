/*
 * Binds the registration activity's views and click handlers. The constructor looks up each
 * required view in the source hierarchy and assigns it to the matching field on the target. It
 * routes clicks on the submit button, the sex row and the birthday row to target.onClick through
 * DebouncingOnClickListener. It keeps the three clickable views so that unbind can detach their
 * listeners. unbind clears every field and listener and may run only once; a second call throws.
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

public class AssociationRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private AssociationRegisterActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set in the constructor.
     */
    private View viewButton2;
    private View viewSexContainer;
    private View viewBirthdayContainer;

    public AssociationRegisterActivity_ViewBinding(final AssociationRegisterActivity target,
                                                   View source) {
        this.target = target;

        View view;
        // Each lookup requires the id to exist under source with the given type. The quoted
        // description names the field being bound.
        target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcvImages, "field 'rcvImages'", RecyclerView.class);
        target.et_register_name = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'et_register_name'", EditText.class);
        target.et_register_sex = Utils.findRequiredViewAsType(source, R.id.et_register_sex, "field 'et_register_sex'", TextView.class);
        target.et_register_birthday = Utils.findRequiredViewAsType(source, R.id.et_register_birthday, "field 'et_register_birthday'", TextView.class);
        target.et_register_card = Utils.findRequiredViewAsType(source, R.id.et_register_card, "field 'et_register_card'", EditText.class);
        target.et_register_education = Utils.findRequiredViewAsType(source, R.id.et_register_education, "field 'et_register_education'", EditText.class);
        target.et_register_workplace = Utils.findRequiredViewAsType(source, R.id.et_register_workplace, "field 'et_register_workplace'", EditText.class);
        target.et_register_phone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_register_phone'", EditText.class);
        target.et_register_email = Utils.findRequiredViewAsType(source, R.id.et_register_email, "field 'et_register_email'", EditText.class);
        target.et_register_experience = Utils.findRequiredViewAsType(source, R.id.et_register_experience, "field 'et_register_experience'", EditText.class);
        // The description names the handler method this view is wired to.
        view = Utils.findRequiredView(source, R.id.button2, "method 'onClick'");
        viewButton2 = view;
        // All three listeners forward to the same onClick, which tells the views apart by id. The
        // debouncing base class drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sexContainer, "method 'onClick'");
        viewSexContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.birthdayContainer, "method 'onClick'");
        viewBirthdayContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AssociationRegisterActivity target = this.target;
        // Guards against a second unbind after the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the binding's references into the view hierarchy on the
        // activity side.
        target.rcvImages = null;
        target.et_register_name = null;
        target.et_register_sex = null;
        target.et_register_birthday = null;
        target.et_register_card = null;
        target.et_register_education = null;
        target.et_register_workplace = null;
        target.et_register_phone = null;
        target.et_register_email = null;
        target.et_register_experience = null;

        // The listeners are removed so these views no longer call back into the activity after
        // unbinding.
        viewButton2.setOnClickListener(null);
        viewButton2 = null;
        viewSexContainer.setOnClickListener(null);
        viewSexContainer = null;
        viewBirthdayContainer.setOnClickListener(null);
        viewBirthdayContainer = null;
    }
}
