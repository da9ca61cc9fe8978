/*
 * Shows a titled screen with two tabs, each backed by an AppointTalkFragment built with index 0 or
 * 1 and paged by a ViewPager under a SlidingTabLayout. initView builds the titles and fragments,
 * then hands both to setupTabs, which binds them to the tab layout.
 */
package com.soltebex.prototype.module.patient.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.patient.fragment.AppointTalkFragment;

import java.util.ArrayList;

public class AppointTalkActivity extends BaseLoginTitleActivity {
    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vpContent)
    ViewPager vpContent;

    /**
     * Starts the screen from any Context and passes no extras.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, AppointTalkActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_questionnaire;
    }

    @Override
    protected String getTitle2() {
        return "预约会谈";
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Titles and fragments are paired by position, so "未沟通" labels the fragment built with 0
        // and "已沟通" labels the one built with 1.
        String[] titles = new String[]{"未沟通", "已沟通"};
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(AppointTalkFragment.newInstance(0));
        list.add(AppointTalkFragment.newInstance(1));
        setupTabs(titles, list);
    }

    protected void setupTabs(String[] newTitles, ArrayList<Fragment> newFragmentList) {
        // If either argument is null, setupTabs does nothing and the tabs are left unbound.
        if (newTitles != null && newFragmentList != null) {
            tl.setViewPager(vpContent, newTitles, this, newFragmentList);
        }
    }
}
