/*
 * Shows three tabs of assisted-answer questions, each a QuestionXZFragment built with its index
 * 0–2, in a pager linked to a sliding tab strip. The inner adapter serves pages and titles by
 * position from the shared fragments list and tabTitles array. A page-change listener keeps
 * currentPage up to date. That value decides whether onRestart reloads a tab. A main-thread
 * DecisionState subscriber calls initData when the event's flag is set.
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
import com.soltebex.prototype.module.questioin.fragment.QuestionXZFragment;
import com.soltebex.prototype.module.questioin.model.DecisionState;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionXZActivity extends BaseTitleActivity {

    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vpContent)
    ViewPager vpContent;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private QuestionXZPagerAdapter pagerAdapter;
    /**
     * The titles line up with the fragment indexes; the third tab here is titled as answered
     * rather than reviewed.
     */
    private final String[] tabTitles = {"未回答", "待审核", "已回答"};
    /**
     * Starts at 0 and is updated only by onPageSelected.
     */
    private int currentPage;

    @Override
    protected String getTitle2() {
        return "协助问答";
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

        fragments.add(QuestionXZFragment.newInstance(0));
        fragments.add(QuestionXZFragment.newInstance(1));
        fragments.add(QuestionXZFragment.newInstance(2));

        // The adapter must be on the pager before setViewPager, because the tab strip reads its
        // tabs from that adapter.
        pagerAdapter = new QuestionXZPagerAdapter(getSupportFragmentManager());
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
     * Count, pages and titles come from the enclosing activity's fragments list and tabTitles,
     * indexed alike.
     */
    private class QuestionXZPagerAdapter extends FragmentPagerAdapter {

        public QuestionXZPagerAdapter(FragmentManager fm) {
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
        // The refresh is tied to index 1, the pending-review tab. Returning while on tab 0 or 2
        // reloads nothing.
        if (currentPage == 1) {
            ((QuestionXZFragment) fragments.get(currentPage)).initData();
        }
    }


    /**
     * Delivered on the main thread. Only an event whose flag is true leads to initData; a false
     * one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendQuestRefresh(DecisionState decisionState) {
        String message = "sendQuestRefresh: " + decisionState.isFlag();
        if (decisionState.isFlag()) {
            initData();
        }
    }


}
