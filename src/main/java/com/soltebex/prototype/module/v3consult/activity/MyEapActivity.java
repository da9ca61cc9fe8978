/*
 * Hosts three tabs, EAP, 测评量表 and 签约活动, in a view pager behind a required login. Tabs pair by
 * position, so titles[i] labels fragments[i].
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.soltebex.prototype.R;
import com.soltebex.prototype.common.activity.BasePageTwoActivity;
import com.soltebex.prototype.module.v3consult.fragment.MyEapFragment;
import com.soltebex.prototype.module.v3consult.fragment.ScaleFragment2;
import com.soltebex.prototype.module.v3consult.fragment.SignActivityFragment;

import java.util.ArrayList;

public class MyEapActivity extends BasePageTwoActivity {

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyEapActivity.class));
    }

    @Override
    public void initView() {
        // Titles and fragments must stay in the same order and the same length, since each title
        // names the fragment at its index.
        String[] titles = {"EAP","测评量表","签约活动"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MyEapFragment.newInstance());
        fragments.add(ScaleFragment2.newInstance());
        fragments.add(SignActivityFragment.newInstance());
        setupViewPager(titles,fragments);
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.v3_my_eap);
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    public void initData() {

    }

}
