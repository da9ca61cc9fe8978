/*
 * Same tab-and-pager screen as BasePageActivity, with setupViewPager to fill the tabs and an
 * optional login gate. It uses the common_activity_viewpager_two layout instead, which must supply
 * the same two view ids.
 */
package com.soltebex.prototype.common.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.txutils.UserManager;

import java.util.ArrayList;

/**
 * 有标题， ViewPager， TabLayout的页面 2
 */

public abstract class BasePageTwoActivity extends BaseTitleActivity {


    @BindView(R.id.common_stl)
    SlidingTabLayout commonStl;
    @BindView(R.id.common_vp)
    ViewPager commonVp;


    /**
     * Null titles or fragments leave the pager empty. Otherwise the tab layout pairs them and
     * hosts the fragments under this activity.
     */
    protected void setupViewPager(String[] mTitles, ArrayList<Fragment> mFragments) {
        if (mTitles == null || mFragments == null) {
            return;
        }
        commonStl.setViewPager(commonVp, mTitles, this, mFragments);
    }

    @Override
    protected void initViewAndData() {
        // The login redirect finishes the activity before the superclass setup can run, so no
        // views are prepared for it.
        if (requiresLogin() && !UserManager.isLogin()) {
            toast(getString(R.string.login_first));
            LoginActivity.start(this);
            finish();
            return;
        }
        super.initViewAndData();
    }

    @Override
    public int getViewByXml() {
        // The only difference from BasePageActivity: it must still contain common_stl and
        // common_vp.
        return R.layout.common_activity_viewpager_two;
    }

    protected boolean requiresLogin() {
        return false;
    }
}
