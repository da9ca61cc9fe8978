/*
 * 专家 tab of the favourites: the experts the user collected (FavoriteExpertFragment).
 */
package com.soltebex.prototype.feature.mine.fragment;

import androidx.fragment.app.Fragment;

import com.soltebex.prototype.module.person.fragment.FavoriteExpertFragment;

public class ExpertFragment2 extends FavoriteExpertFragment {

    public static Fragment newInstance() {
        return new ExpertFragment2();
    }
}
