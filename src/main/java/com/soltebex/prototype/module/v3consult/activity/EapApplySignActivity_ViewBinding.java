/*
 * Wires an EapApplySignActivity instance to its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it to the target's field. It also
 * attaches debounced click listeners on the sign and deal buttons that forward to target.onClick.
 * unbind reverses this once by clearing the fields and listeners; the instance cannot be reused
 * after that.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class EapApplySignActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private EapApplySignActivity target;

    /**
     * Held only so unbind can detach its click listener, since the deal button has no field on the
     * target.
     */
    private View dealView;
    private View signView;

    public EapApplySignActivity_ViewBinding(final EapApplySignActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that failure message.
        target.v3EapSecondPartyText = Utils.findRequiredViewAsType(source, R.id.v3_eap_second_party_text, "field 'v3EapSecondPartyText'", TextView.class);
        target.v3EapSecondPartyCard = Utils.findRequiredViewAsType(source, R.id.v3_eap_second_party_card, "field 'v3EapSecondPartyCard'", CardView.class);
        target.v3EapWelfareText = Utils.findRequiredViewAsType(source, R.id.v3_eap_welfare_text, "field 'v3EapWelfareText'", TextView.class);
        target.v3EapSwelfareCard = Utils.findRequiredViewAsType(source, R.id.v3_eap_swelfare_card, "field 'v3EapSwelfareCard'", CardView.class);
        target.v3EapCetPhone = Utils.findRequiredViewAsType(source, R.id.v3_eap_cet_phone, "field 'v3EapCetPhone'", CleanableEditText.class);
        target.v3EapPhone = Utils.findRequiredViewAsType(source, R.id.v3_eap_phone, "field 'v3EapPhone'", LinearLayout.class);
        target.v3EapCetCompanyName = Utils.findRequiredViewAsType(source, R.id.v3_eap_cet_company_name, "field 'v3EapCetCompanyName'", CleanableEditText.class);
        target.v3EapCompanyName = Utils.findRequiredViewAsType(source, R.id.v3_eap_company_name, "field 'v3EapCompanyName'", LinearLayout.class);
        target.v3EapCetCompanyAddress = Utils.findRequiredViewAsType(source, R.id.v3_eap_cet_company_address, "field 'v3EapCetCompanyAddress'", CleanableEditText.class);
        target.v3EapCompanyAddress = Utils.findRequiredViewAsType(source, R.id.v3_eap_company_address, "field 'v3EapCompanyAddress'", LinearLayout.class);
        target.v3EapCetCompanyPhone = Utils.findRequiredViewAsType(source, R.id.v3_eap_cet_company_phone, "field 'v3EapCetCompanyPhone'", CleanableEditText.class);
        target.v3EapCompanyPhone = Utils.findRequiredViewAsType(source, R.id.v3_eap_company_phone, "field 'v3EapCompanyPhone'", LinearLayout.class);
        target.v3EapRvLicense = Utils.findRequiredViewAsType(source, R.id.v3_eap_rv_license, "field 'v3EapRvLicense'", RecyclerView.class);
        target.v3EapCompanyLicense = Utils.findRequiredViewAsType(source, R.id.v3_eap_company_license, "field 'v3EapCompanyLicense'", LinearLayout.class);
        // The sign button is looked up once as a plain View, so the same object fills the typed
        // field, is kept in signView and receives the listener.
        view = Utils.findRequiredView(source, R.id.v3_eap_btn_sign, "field 'v3EapBtnSign' and method 'onClick'");
        target.v3EapBtnSign = Utils.castView(view, R.id.v3_eap_btn_sign, "field 'v3EapBtnSign'", Button.class);
        signView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one fast double tap triggers
        // onClick, and with it validateInput and submit, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.v3EapRvWelfare = Utils.findRequiredViewAsType(source, R.id.v3_eap_rv_welfare, "field 'v3EapRvWelfare'", RecyclerView.class);
        // The deal button is bound only for its click handler; no field on the target receives it.
        view = Utils.findRequiredView(source, R.id.v3_eap_btn_deal, "method 'onClick'");
        dealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EapApplySignActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer references the activity even if a
        // later step fails.
        this.target = null;

        target.v3EapSecondPartyText = null;
        target.v3EapSecondPartyCard = null;
        target.v3EapWelfareText = null;
        target.v3EapSwelfareCard = null;
        target.v3EapCetPhone = null;
        target.v3EapPhone = null;
        target.v3EapCetCompanyName = null;
        target.v3EapCompanyName = null;
        target.v3EapCetCompanyAddress = null;
        target.v3EapCompanyAddress = null;
        target.v3EapCetCompanyPhone = null;
        target.v3EapCompanyPhone = null;
        target.v3EapRvLicense = null;
        target.v3EapCompanyLicense = null;
        target.v3EapBtnSign = null;
        target.v3EapRvWelfare = null;

        // Detaching the listeners drops the anonymous classes' references to target from the
        // views.
        signView.setOnClickListener(null);
        signView = null;
        dealView.setOnClickListener(null);
        dealView = null;
    }
}
