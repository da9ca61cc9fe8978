/*
 * Builds the EAP page: the teams that give EAP talks and, above them on the consult tab, the ways
 * into the programme: what EAP is, typical cases, the team introduction. The team introduction
 * screen shows the page itself without these entries.
 */
package com.soltebex.prototype.module.v3consult.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soltebex.prototype.R;
import com.soltebex.prototype.module.v3consult.activity.EapCaseActivity;
import com.soltebex.prototype.module.v3consult.activity.EapIntroActivity;
import com.soltebex.prototype.module.v3consult.activity.EapTeamActivity;

public final class ConsultEapFragmentFactory {

    private static final String KEY_SHOW_ENTRIES = "key_1";

    private ConsultEapFragmentFactory() {
    }

    public static Fragment newInstance(boolean showEntries) {
        EapFragment fragment = new EapFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_ENTRIES, showEntries);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The team list with, when asked for, a header of the EAP entries.
     */
    public static class EapFragment extends ConsultTeamFragment {

        @Override
        public void initViews() {
            super.initViews();
            if (getArguments() != null && getArguments().getBoolean(KEY_SHOW_ENTRIES)) {
                View header = getLayoutInflater().inflate(R.layout.v3_consult_eap_header, (ViewGroup) rv.getParent(), false);
                header.findViewById(R.id.v3_eap_tv_what).setOnClickListener(v -> EapIntroActivity.newInstance(getActivity()));
                header.findViewById(R.id.v3_eap_tv_case).setOnClickListener(v -> EapCaseActivity.newInstance(getActivity()));
                header.findViewById(R.id.v3_eap_tv_team).setOnClickListener(v -> EapTeamActivity.newInstance(getActivity()));
                listAdapter.addHeaderView(header);
            }
        }
    }
}
