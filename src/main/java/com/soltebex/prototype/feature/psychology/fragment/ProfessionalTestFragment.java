/*
 * 专业 tab of my tests: the user's records of professional tests (scaleWeigh not 0).
 */
package com.soltebex.prototype.feature.psychology.fragment;

import androidx.fragment.app.Fragment;

import com.soltebex.prototype.module.person.model.MyTestBean;

public class ProfessionalTestFragment extends PublicTestFragment {

    public static Fragment newInstance() {
        return new ProfessionalTestFragment();
    }

    @Override
    protected boolean accept(MyTestBean record) {
        return record.getScaleWeigh() != 0;
    }
}
