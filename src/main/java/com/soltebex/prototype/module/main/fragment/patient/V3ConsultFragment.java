/*
 * Shows three consultation pages (team, EAP and expert) under a sliding tab strip. initView
 * registers for events and builds the pages in a fixed order that matches tabTitles. After that,
 * an EapSignEvent moves the pager to the EAP page at index 1.
 */
package com.soltebex.prototype.module.main.fragment.patient;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment2;
import com.soltebex.prototype.feature.consult.event.EapSignEvent;
import com.soltebex.prototype.module.v3consult.fragment.ConsultEapFragmentFactory;
import com.soltebex.prototype.module.v3consult.fragment.ConsultTeamFragment;
import com.soltebex.prototype.module.v3consult.fragment.ExpertFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class V3ConsultFragment extends BaseFragment2 {
    @BindView(R.id.vpConsult)
    ViewPager vp;
    @BindView(R.id.stlConsult)
    SlidingTabLayout tlCate;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index i of this array labels fragment i in initView: 0 is team, 1 is EAP, 2 is expert.
     * Reordering either list without the other mismatches the tabs.
     */
    private String[] tabTitles = {"团队", " EAP", "专家"};

    public static Fragment newInstance() {
        return new V3ConsultFragment();
    }

    /**
     * Index 1 is the EAP page only because of the order in which initView adds the fragments. vp
     * must already be bound, which holds once initView has run.
     */
    @Subscribe
    public void eapSignEvent(EapSignEvent event) {
        vp.setCurrentItem(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v3_consult_fragment;
    }

    @Override
    protected String getTitle() {
        return "咨询";
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registration happens here, so eapSignEvent receives events only after the view is set up
        // and vp exists.
        setEventBusEnabled();
        configTitleBar(false, false);
        // Clearing first keeps the list at three pages if initView runs again.
        fragments.clear();
        fragments.add(ConsultTeamFragment.newInstance());
        fragments.add(ConsultEapFragmentFactory.newInstance(true));
        fragments.add(ExpertFragment.newInstance());
        tlCate.setViewPager(vp, tabTitles, getActivity(), fragments);
        tlCate.setCurrentTab(0);
    }
}
