/*
 * Shows the user's questionnaires in two swipeable tabs, unanswered and answered. initView fills
 * the fragment list, gives it to a pager adapter built on the support fragment manager, and links
 * the tab strip to the pager. The adapter reads the activity's fragments list and titles array by
 * position, so both must keep the same length and order.
 */
package com.soltebex.prototype.module.person.activity.my;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.feature.person.fragment.QuestionnaireFragment;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;

import java.util.ArrayList;

public class MyQuestionnaireActivity extends BaseLoginTitleActivity {

    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vpContent)
    ViewPager vpContent;

    /**
     * Index 0 labels the tab holding QuestionnaireFragment.newInstance(false), and index 1 labels
     * the tab holding newInstance(true).
     */
    private final String[] titles = {"未答", "已答"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyQuestionnaireActivity.class));
    }

    @Override
    public void initView() {
        // Both fragments are added before the adapter is set, because getCount reads this list's
        // size.
        fragments.add(QuestionnaireFragment.newInstance(false));
        fragments.add(QuestionnaireFragment.newInstance(true));

        QuestionnairePagerAdapter pagerAdapter = new QuestionnairePagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // The tab strip is linked only after the pager has its adapter, because the strip takes
        // its tabs and labels from that adapter.
        tl.setViewPager(vpContent);
    }

    @Override
    protected String getTitle2() {
        return "我的问卷";
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_my_questionnaire;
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
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
