/*
 * 原创专栏 tab of the favourites: the column articles the user collected (FavoriteNewsFragment).
 */
package com.soltebex.prototype.feature.mine.fragment;

import androidx.fragment.app.Fragment;

import com.soltebex.prototype.module.person.fragment.FavoriteNewsFragment;

public class OriginalColumnFragment extends FavoriteNewsFragment {

    public static Fragment newInstance() {
        return new OriginalColumnFragment();
    }
}
