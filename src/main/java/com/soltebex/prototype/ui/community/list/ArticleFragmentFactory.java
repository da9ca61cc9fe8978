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
     * The page lists the posts of categoryId ("key_2").
     */
    public static Fragment newInstance(int categoryId) {
        Fragment page = CommunityListFragment.newInstance(0);
        page.getArguments().putInt("key_2", categoryId);
        return page;
    }
}
