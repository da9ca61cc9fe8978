/*
 * Shows three tabs of questions, each a QuestionQTFragment created with its index 0–2, in a
 * swipeable pager with a sliding tab strip. The pager adapter reads the shared fragments list and
 * the tabTitles array by position, so both must keep the same order and length. A page-change
 * listener records the selected index. When the activity comes back after being stopped, the
 * fragment at index 0 reloads its data, but only if that tab was the one showing.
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
import com.soltebex.prototype.module.questioin.fragment.QuestionQTFragment;

import java.util.ArrayList;

public class QuestionQTActivity extends BaseTitleActivity {

    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vpContent)
    ViewPager vpContent;
    /**
     * Filled once in initView; the adapter serves fragments straight from this list by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private QuestionQTPagerAdapter pagerAdapter;
    /**
     * Index i titles the fragment built with newInstance(i).
     */
    private final String[] tabTitles = {"未回答", "待审核", "已审核"};
    /**
     * Starts at 0, which matches the pager's first page before any selection event arrives.
     */
    private int currentPage;

    @Override
    protected String getTitle2() {
        return "其他回答";
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_questionnaire;
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        fragments.add(QuestionQTFragment.newInstance(0));
        fragments.add(QuestionQTFragment.newInstance(1));
        fragments.add(QuestionQTFragment.newInstance(2));

        // The adapter is set before setViewPager because the tab strip builds its tabs from the
        // pager's adapter.
        pagerAdapter = new QuestionQTPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        tl.setViewPager(vpContent);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    /**
     * Count, items and titles all come from the enclosing activity's fragments list and tabTitles.
     */
    private class QuestionQTPagerAdapter extends FragmentPagerAdapter {

        public QuestionQTPagerAdapter(FragmentManager fm) {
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
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the first tab is refreshed. For example, if the user left while on tab 2, coming
        // back reloads nothing.
        if (currentPage == 0) {
            QuestionQTFragment fragment = (QuestionQTFragment) pagerAdapter.instantiateItem(vpContent, currentPage);
            pagerAdapter.finishUpdate(vpContent);
            fragment.initData();
        }
    }


}
