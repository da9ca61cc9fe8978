/*
 * 测评量表 tab of the EAP relation: the user's records of the professional scales
 * (ProfessionalTestFragment), which the EAP programme sends.
 */
package com.soltebex.prototype.module.v3consult.fragment;

import androidx.fragment.app.Fragment;

import com.soltebex.prototype.feature.psychology.fragment.ProfessionalTestFragment;

public class ScaleFragment2 extends ProfessionalTestFragment {

    public static Fragment newInstance() {
        return new ScaleFragment2();
    }
}
