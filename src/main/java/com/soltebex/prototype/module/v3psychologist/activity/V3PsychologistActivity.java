/*
 * Shows a screen with two swipeable tabs of psychologist listings, each backed by a fragment from
 * TabFragmentFactory. When initData runs, it builds the title list and the fragment list in
 * matching order and hands both to the sliding tab bar, which drives the ViewPager.
 */
package com.soltebex.prototype.module.v3psychologist.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.ui.psychologist.fragment.TabFragmentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 心理名家列表
 */

public class V3PsychologistActivity extends BaseTitleActivity {
    @BindView(R.id.tlCate)
    SlidingTabLayout tlCate;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Titles and fragments are parallel lists, so position i in one must match position i in the
     * other.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int currentTab = 0;

    @Override
    public int getViewByXml() {
        return R.layout.news_activity_news_cate;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        setupTabs();
    }

    private void setupTabs() {
        // Clearing first keeps a second setup from appending duplicate tabs.
        titles.clear();
        fragments.clear();

        titles.add("临床心理专家");
        titles.add("心理专业人才");
        int tabSize = titles.size();
        for (int i = 0; i < tabSize; i++) {
            // The factory is keyed by tab index, so the first title gets fragment 0 and the second
            // gets fragment 1.
            fragments.add(TabFragmentFactory.create(i));
        }
        tlCate.setViewPager(vp, titles.toArray(new String[titles.size()]), this, fragments);
        tlCate.setCurrentTab(currentTab);
    }

    @Override
    protected String getTitle2() {
        return "心理名家";
    }

    public static void newInstance(Context mContext) {
        mContext.startActivity(new Intent(mContext, V3PsychologistActivity.class));
    }

}
