/*
 * Shows the user's favourites as tabbed pages by passing a titles array and a matching fragment
 * list to setupPages. Experts get two tabs, and all other users get four.
 */
package com.soltebex.prototype.module.person.activity.my;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.soltebex.prototype.common.activity.BasePageActivity;
import com.soltebex.prototype.feature.mine.fragment.ExpertFragment2;
import com.soltebex.prototype.feature.mine.fragment.OriginalColumnFragment;
import com.soltebex.prototype.feature.event.fragment.HotActivityFragment;
import com.soltebex.prototype.feature.psychology.fragment.PsychologistFragment;
import com.soltebex.txutils.UserManager;

import java.util.ArrayList;

public class MyFavoriteActivity extends BasePageActivity {
    /**
     * Filled only in initView, and titles[i] labels fragments.get(i), so both are built in the
     * same order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyFavoriteActivity.class));
    }

    @Override
    protected String getTitle2() {
        return "我的收藏";
    }

    @Override
    public void initView() {
        // The role is checked once during setup, so a role change while the screen is open does
        // not rebuild the tabs.
        if (UserManager.isExpert()) {
            titles = new String[]{"原创专栏", "热门活动"};
            fragments.add(OriginalColumnFragment.newInstance());
            fragments.add(HotActivityFragment.newInstance());
        } else {
            titles = new String[]{"专家", "热门活动", "原创专栏", "心理名家"};
            fragments.add(ExpertFragment2.newInstance());
            fragments.add(HotActivityFragment.newInstance());
            fragments.add(OriginalColumnFragment.newInstance());
            fragments.add(PsychologistFragment.newInstance());
        }
        setupViewPager(titles, fragments);
    }

    @Override
    public void initData() {

    }
}
