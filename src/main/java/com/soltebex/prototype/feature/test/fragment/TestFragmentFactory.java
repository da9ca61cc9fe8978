/*
 * Builds the page of one self-test category for the self-test tab: the tests of that category
 * (PsyListFragment).
 */
package com.soltebex.prototype.feature.test.fragment;

import androidx.fragment.app.Fragment;

import com.soltebex.prototype.module.scale.fragment.PsyListFragment;

public final class TestFragmentFactory {

    private TestFragmentFactory() {
    }

    public static Fragment newInstance(String type) {
        return PsyListFragment.newInstance(type);
    }
}
