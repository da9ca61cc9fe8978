/*
 * Title-bar activity whose layout holds a sliding tab strip above a ViewPager. A subclass hands
 * titles and fragments to setupViewPager to fill both at once, and can put the whole page behind a
 * login by overriding requiresLogin.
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
 * 有标题， ViewPager， TabLayout的页面
 */

public abstract class BasePageActivity extends BaseTitleActivity {


    @BindView(R.id.common_stl)
    SlidingTabLayout commonStl;
    @BindView(R.id.common_vp)
    ViewPager commonVp;


    /**
     * Nothing happens when either argument is null. Otherwise both go to the tab layout, with this
     * activity as the fragment host, and the tab layout builds the pager.
     */
    protected void setupViewPager(String[] mTitles, ArrayList<Fragment> mFragments) {
        if (mTitles == null || mFragments == null) {
            return;
        }
        commonStl.setViewPager(commonVp, mTitles, this, mFragments);
    }

    @Override
    protected void initViewAndData() {
        // When a login is required and missing, a toast is shown, the login screen opens, and this
        // activity finishes without running the superclass setup.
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
        // This layout must contain the common_stl and common_vp views that the binding looks up.
        return R.layout.common_activity_viewpager;
    }

    protected boolean requiresLogin() {
        return false;
    }
}
