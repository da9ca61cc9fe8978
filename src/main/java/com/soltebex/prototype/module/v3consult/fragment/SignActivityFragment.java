/*
 * The EAP signing activities (activities of type 1, whose sign-up applies for an EAP contract),
 * paged. Tapping one opens the activity. The same activity page as the favourites' (HotActivityFragment)
 * but for the filter.
 */
package com.soltebex.prototype.module.v3consult.fragment;

import androidx.fragment.app.Fragment;

import com.soltebex.prototype.feature.event.fragment.HotActivityFragment;
import com.soltebex.prototype.module.v3activity.model.ActivityBean;

public class SignActivityFragment extends HotActivityFragment {

    /** activityType of an EAP signing activity */
    private static final int TYPE_EAP = 1;

    public static Fragment newInstance() {
        return new SignActivityFragment();
    }

    @Override
    protected boolean shows(ActivityBean bean) {
        return bean.getActivityType() == TYPE_EAP;
    }
}
