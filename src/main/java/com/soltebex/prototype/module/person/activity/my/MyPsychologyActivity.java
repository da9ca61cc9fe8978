/*
 * Shows the user's test results on two tabs, public and professional, each backed by its own
 * fragment. The tab titles and fragments are matched by list order, so both lists must change
 * together.
 */
package com.soltebex.prototype.module.person.activity.my;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.soltebex.prototype.common.activity.BasePageActivity;
import com.soltebex.prototype.feature.psychology.fragment.ProfessionalTestFragment;
import com.soltebex.prototype.feature.psychology.fragment.PublicTestFragment;

import java.util.ArrayList;

public class MyPsychologyActivity extends BasePageActivity {

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MyPsychologyActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected String getTitle2() {
        return "我的测评";
    }

    @Override
    public void initView() {
        // The first title goes with PublicTestFragment and the second with
        // ProfessionalTestFragment.
        String[] tabs = {"大众", "专业"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PublicTestFragment.newInstance());
        fragments.add(ProfessionalTestFragment.newInstance());
        setupViewPager(tabs, fragments);

    }

    @Override
    public void initData() {

    }
}
