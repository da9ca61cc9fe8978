/*
 * Builds the page of one community category for the community tabs: the list of posts, with
 * details, replies and likes (CommunityListFragment).
 */
package com.soltebex.prototype.ui.community.list;

import androidx.fragment.app.Fragment;

import com.soltebex.prototype.module.community.fragment.CommunityListFragment;

public final class ArticleFragmentFactory {

    private ArticleFragmentFactory() {
    }

    /**
     * The post feed the server offers is not divided by category, so every category page shows
     * the whole feed; categoryId names the tab it is built for.
     */
    public static Fragment newInstance(int categoryId) {
        return CommunityListFragment.newInstance(0);
    }
}
