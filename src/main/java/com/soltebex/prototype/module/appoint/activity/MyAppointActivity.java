/*
 * Shows the user's appointments under two tabs, each backed by its own MyAppointFragment. initView
 * builds matching lists of tab labels and fragments and hands them to CommonTabLayout.
 * CommonTabLayout places the fragments in the fl_info container and shows the one that matches the
 * selected tab.
 */
package com.soltebex.prototype.module.appoint.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.tab.TabEntity;
import com.soltebex.prototype.module.appoint.fragment.MyAppointFragment;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;

import java.util.ArrayList;

public class MyAppointActivity extends BaseLoginTitleActivity {

    @BindView(R.id.ctl_title)
    CommonTabLayout ctlTitle;

    @Override
    public int getViewByXml() {
        return R.layout.appoint_activity_my_appoint;
    }

    @Override
    public void initView() {
        // Labels and fragments are paired by position, so both lists must keep the same length and
        // order. Type 1 goes with the pending tab and type 2 with the history tab.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("待就诊", 0, 0));
        tabs.add(new TabEntity("历史记录", 0, 0));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MyAppointFragment.newInstance(1));
        fragments.add(MyAppointFragment.newInstance(2));
        ctlTitle.setTabData(tabs, this, R.id.fl_info, fragments);
    }

    @Override
    public void initData() {

    }

    @Override
    protected String getTitle2() {
        return "我的挂号";
    }

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MyAppointActivity.class);
        context.startActivity(intent);
    }
}
