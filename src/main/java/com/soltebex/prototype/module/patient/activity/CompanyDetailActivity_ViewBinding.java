/*
 * Binds CompanyDetailActivity's four view fields to views in source and routes clicks on the back
 * icon and the send button to onBackClick. The two clickable views are kept in fields so unbind
 * can remove their listeners after nulling the activity's fields. unbind may run only once.
 */
package com.soltebex.prototype.module.patient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
    private CompanyDetailActivity target;

    /**
     * This is held only so unbind can detach the click listener; the send button has no matching
     * field in the activity.
     */
    private View sendView;
    private View backView;

    public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
        this.target = target;

        View view;
        // The back icon is both a bound field and a click source, so it is found once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.v3_eap_iv_back, "field 'v3EapIvBack' and method 'onBackClick'");
        target.v3EapIvBack = Utils.castView(view, R.id.v3_eap_iv_back, "field 'v3EapIvBack'", ImageView.class);
        backView = view;
        // Clicks reach the activity through doClick, which forwards the clicked view to
        // onBackClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
        target.v3EapTvCompany = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_company, "field 'v3EapTvCompany'", TextView.class);
        target.v3EapStlTitle = Utils.findRequiredViewAsType(source, R.id.v3_eap_stl_title, "field 'v3EapStlTitle'", SlidingTabLayout.class);
        target.v3EapVpContent = Utils.findRequiredViewAsType(source, R.id.v3_eap_vp_content, "field 'v3EapVpContent'", ViewPager.class);
        // The send button is looked up only for its click listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.v3_eap_btn_send, "method 'onBackClick'");
        sendView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.v3EapIvBack = null;
        target.v3EapTvCompany = null;
        target.v3EapStlTitle = null;
        target.v3EapVpContent = null;

        // Detaching the listeners drops the anonymous listeners' references to the target
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        sendView.setOnClickListener(null);
        sendView = null;

    }
}
