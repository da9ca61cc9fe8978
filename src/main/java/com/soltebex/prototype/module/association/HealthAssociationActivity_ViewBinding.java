/*
 * Connects four clickable rows of a health association screen to the activity's single onViewClick
 * handler and later detaches them. The constructor looks up each required view in the given root,
 * keeps a reference to it, and installs a debouncing listener that passes the clicked view to the
 * target, so the handler must tell the rows apart by the view it receives. unbind clears the
 * target and all four view references, and a second call throws.
 */
package com.soltebex.prototype.module.association;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class HealthAssociationActivity_ViewBinding implements Unbinder {
    private HealthAssociationActivity target;
    private View viewAbstract;
    private View viewRegister;
    private View viewPublicity;
    private View viewComplain;

    public HealthAssociationActivity_ViewBinding(final HealthAssociationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the quoted text names this
        // binding in that error message.
        view = Utils.findRequiredView(source, R.id.rlAssociationAbstract, "method 'onViewClick'");
        viewAbstract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAssociationRegister, "method 'onViewClick'");
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAssociationPublicity, "method 'onViewClick'");
        viewPublicity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAssociationComplain, "method 'onViewClick'");
        viewComplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so these
        // views stop keeping it reachable after unbind.
        viewAbstract.setOnClickListener(null);
        viewAbstract = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewPublicity.setOnClickListener(null);
        viewPublicity = null;
        viewComplain.setOnClickListener(null);
        viewComplain = null;
    }
}
