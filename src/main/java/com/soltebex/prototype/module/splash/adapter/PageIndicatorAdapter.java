/*
 * Serves a fixed, ordered list of fragments to a pager: the page count is the list size and each
 * page is the fragment at that index.
 */
package com.soltebex.prototype.module.splash.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PageIndicatorAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public PageIndicatorAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        fragments = list;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so this index is always within the
        // list.
        return fragments.get(position);
    }
}
