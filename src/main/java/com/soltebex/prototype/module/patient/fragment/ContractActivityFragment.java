/*
 * 签约活动 tab of a client company: the EAP signing activities (SignActivityFragment). The list the
 * server gives is not divided by company, so the company id only names the page.
 */
package com.soltebex.prototype.module.patient.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.soltebex.prototype.module.v3consult.fragment.SignActivityFragment;

public class ContractActivityFragment extends SignActivityFragment {

    public static Fragment newInstance(String companyId) {
        ContractActivityFragment fragment = new ContractActivityFragment();
        Bundle args = new Bundle();
        args.putString("key_1", companyId);
        fragment.setArguments(args);
        return fragment;
    }
}
