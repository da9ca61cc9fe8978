/*
 * Shows the user's questionnaires in two tabs, unanswered and answered, each a
 * MyQuestionnaireFragment built with a boolean flag. initView creates the fragments, wraps them in
 * an inner pager adapter and then attaches the pager to the tab layout. The adapter reads both the
 * shared fragment list and the fixed title array by position.
 */
package com.soltebex.prototype.module.person.activtiy.my;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.person.fragment.MyQuestionnaireFragment;

import java.util.ArrayList;

/**
 * 我的问卷页面
 */

public class MyQuestionnaireActivity extends BaseLoginTitleActivity {

    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vpContent)
    ViewPager vpContent;
    /**
     * Index 0 pairs with the fragment made with false, and index 1 with the one made with true.
     */
    private final String[] tabTitles = {"未答", "已答"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MyQuestionnaireActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected String getTitle2() {
        return "我的问卷";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_questionnaire;
    }

    @Override
    public void initView() {
        // The false/true order must follow tabTitles, because both are looked up by the same
        // position.
        fragments.add(MyQuestionnaireFragment.newInstance(false));
        fragments.add(MyQuestionnaireFragment.newInstance(true));
        QuestionnairePagerAdapter adapter = new QuestionnairePagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(adapter);
        // Runs after setAdapter because the tab layout builds its tabs from the pager's adapter
        // and page titles.
        tl.setViewPager(vpContent);
    }

    @Override
    public void initData() {

    }

    private class QuestionnairePagerAdapter extends FragmentPagerAdapter {

        public QuestionnairePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list, but getPageTitle indexes the
            // two-element title array. The list must therefore not grow beyond two entries.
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
