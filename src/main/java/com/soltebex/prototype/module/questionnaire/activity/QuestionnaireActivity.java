/*
 * Two-tab screen of questionnaires, answered and unanswered, where each tab is a
 * QuestionnaireFragment built with a flag. A pager adapter serves the fragments and titles from
 * the outer lists by position, and the tab strip follows the pager. The plus icon in the title bar
 * opens AddQuestionnaireActivity.
 */
package com.soltebex.prototype.module.questionnaire.activity;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.questionnaire.fragment.QuestionnaireFragment;

import java.util.ArrayList;

/**
 * 问卷界面(已答与未答)
 */
public class QuestionnaireActivity extends BaseTitleActivity {

    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vpContent)
    ViewPager vpContent;

    private PagerAdapter pagerAdapter;
    /**
     * Indexed alongside tabTitles, so both must keep the same length and order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private final String[] tabTitles = {"已答", "未答"};

    @Override
    protected String getTitle2() {
        return "问卷随访";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_questionnaire;
    }

    @Override
    public void initView() {
        getRightImageOne().setVisibility(View.VISIBLE);
        getRightImageOne().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_black));
        getRightImageOne().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimActivity(new Intent(QuestionnaireActivity.this, AddQuestionnaireActivity.class));
            }
        });
        // true backs the "已答" tab at position 0, and false backs the "未答" tab at position 1.
        fragments.add(QuestionnaireFragment.newInstance(true));
        fragments.add(QuestionnaireFragment.newInstance(false));
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // The tab strip is attached after the adapter is set, since it takes its tab titles from
        // the adapter.
        tl.setViewPager(vpContent);
    }

    @Override
    public void initData() {

    }

    /**
     * Reads fragments and tabTitles of the enclosing activity, so the page count and titles come
     * from those lists.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
