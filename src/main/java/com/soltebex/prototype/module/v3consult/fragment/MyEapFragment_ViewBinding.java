/*
 * Connects MyEapFragment's status views and its two action views to the inflated layout. Clicks on
 * both action views go to onClick, which tells them apart by id. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.soltebex.prototype.module.v3consult.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class MyEapFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private MyEapFragment target;

    private View v3EapTvDealView;
    private View v3EapTvCancelView;

    public MyEapFragment_ViewBinding(final MyEapFragment target, View source) {
        this.target = target;

        View view;
        target.v3EapIvStatus = Utils.findRequiredViewAsType(source, R.id.v3_eap_iv_status, "field 'v3EapIvStatus'", ImageView.class);
        target.v3EapTvStatus = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_status, "field 'v3EapTvStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v3_eap_tv_deal, "field 'v3EapTvDeal' and method 'onClick'");
        target.v3EapTvDeal = Utils.castView(view, R.id.v3_eap_tv_deal, "field 'v3EapTvDeal'", TextView.class);
        v3EapTvDealView = view;
        // Both action views share onClick; DebouncingOnClickListener drops a click that follows
        // another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v3_eap_tv_cancel, "field 'v3EapTvCancel' and method 'onClick'");
        target.v3EapTvCancel = Utils.castView(view, R.id.v3_eap_tv_cancel, "field 'v3EapTvCancel'", TextView.class);
        v3EapTvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyEapFragment target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v3EapIvStatus = null;
        target.v3EapTvStatus = null;
        target.v3EapTvDeal = null;
        target.v3EapTvCancel = null;

        // Removing the listeners drops the handlers' references to the fragment along with the
        // stored views.
        v3EapTvDealView.setOnClickListener(null);
        v3EapTvDealView = null;
        v3EapTvCancelView.setOnClickListener(null);
        v3EapTvCancelView = null;
    }
}
