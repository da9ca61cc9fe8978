/*
 * Shows test suggestions in two tabs, not yet suggested and already suggested, each a
 * QuestionCSJYFragment built with status 0 or 1. initView builds the fragments and the adapter
 * once. onPause records the selected tab, and onRestart rebuilds both fragments and a new adapter
 * before restoring that tab, so returning to the screen shows fresh fragments. The adapter reads
 * the fragments list and the titles array by position.
 */
package com.soltebex.prototype.module.questioin.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.questioin.fragment.QuestionCSJYFragment;

import java.util.ArrayList;

public class QuestionCSJYActivity extends BaseTitleActivity {
    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vpContent)
    ViewPager vpContent;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private final String[] titles = {"未建议", "已建议"};
    private CsjyPagerAdapter pagerAdapter;
    /**
     * Counts the rebuilds in onRestart so each set of pages gets its own item ids.
     */
    private int pagerGeneration;

    @Override
    public void initView() {
        fragments.add(QuestionCSJYFragment.newInstance(0));
        fragments.add(QuestionCSJYFragment.newInstance(1));

        pagerAdapter = new CsjyPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        tl.setViewPager(vpContent);
    }

    /**
     * Written in onPause and read in onRestart, it holds the pager index, 0 or 1.
     */
    private int savedPosition;

    @Override
    protected void onPause() {
        super.onPause();
        savedPosition = vpContent.getCurrentItem();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //避免重复添加Fragment
        if (fragments.size() > 0) {
            // Clearing first keeps the list at two entries, so getCount matches the two titles and
            // getPageTitle never indexes past them.
            fragments.clear();
            fragments.add(QuestionCSJYFragment.newInstance(0));
            fragments.add(QuestionCSJYFragment.newInstance(1));
            pagerGeneration++;

            pagerAdapter = new CsjyPagerAdapter(getSupportFragmentManager());
            vpContent.setAdapter(pagerAdapter);
            tl.setViewPager(vpContent);
            // The tab is restored only after the new adapter is attached, so the index refers to
            // the rebuilt pages.
            vpContent.setCurrentItem(savedPosition);
        }
    }

    @Override
    protected String getTitle2() {
        return "测试建议";
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_questionnaire;
    }

    @Override
    public void initData() {

    }

    private class CsjyPagerAdapter extends FragmentPagerAdapter {

        public CsjyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) pagerGeneration * titles.length + position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
