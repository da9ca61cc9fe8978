/*
 * Shows one company's details in three tabs: an intro, a scale list and signing activities, each
 * fragment built from the company id in the launching Intent. newInstance stores the id under
 * "key_1" and the name under "key_2". initView reads both, shows the name, and only then builds
 * the tabs so the fragments receive the id. A back icon closes the screen, and a send button opens
 * SendTestActivity for the same company.
 */
package com.soltebex.prototype.module.patient.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.module.patient.fragment.CompanyIntroFragment;
import com.soltebex.prototype.module.patient.fragment.ContractActivityFragment;
import com.soltebex.prototype.module.patient.fragment.ScaleListFragment;

import java.util.ArrayList;

public class CompanyDetailActivity extends BaseActivity {
    @BindView(R.id.v3_eap_iv_back)
    ImageView v3EapIvBack;
    @BindView(R.id.v3_eap_tv_company)
    TextView v3EapTvCompany;
    @BindView(R.id.v3_eap_stl_title)
    SlidingTabLayout v3EapStlTitle;
    @BindView(R.id.v3_eap_vp_content)
    ViewPager v3EapVpContent;

    /**
     * The order must match the fragment list in initTabs, because SlidingTabLayout pairs titles
     * and pages by position.
     */
    private final String[] tabTitles = {"公司详情", "量表", "签约活动"};
    private String companyId;

    public static void newInstance(Context context, String companyId, String name) {
        Intent intent = new Intent(context, CompanyDetailActivity.class);
        intent.putExtra("key_1", companyId);
        intent.putExtra("key_2", name);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_eap_company_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, null);
        v3EapTvCompany.setText(getIntent().getStringExtra("key_2"));
        // This must be set before initTabs, which passes companyId to all three fragments;
        // swapping the two calls would hand them null.
        companyId = getIntent().getStringExtra("key_1");
        initTabs();
    }

    private void initTabs() {
        // The name is read again from the same extra that initView shows in the company text view.
        String name = getIntent().getStringExtra("key_2");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(CompanyIntroFragment.newInstance(companyId, name));
        fragments.add(ScaleListFragment.newInstance(companyId));
        fragments.add(ContractActivityFragment.newInstance(companyId));
        v3EapStlTitle.setViewPager(v3EapVpContent, tabTitles, this, fragments);
    }

    /**
     * One handler serves both the back icon and the send button, branching on the clicked view's
     * id.
     */
    @OnClick({R.id.v3_eap_iv_back, R.id.v3_eap_btn_send})
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.v3_eap_iv_back:
                finish();
                break;
            case R.id.v3_eap_btn_send:
                // The third argument is always null here; only the company id is passed on.
                SendTestActivity.newInstance(this, companyId, null);
                break;
        }
    }
}
