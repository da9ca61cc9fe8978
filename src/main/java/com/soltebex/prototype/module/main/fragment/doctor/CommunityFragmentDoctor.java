/*
 * Shows community article categories as scrollable tabs over a ViewPager, with one article list
 * fragment per category, and a popup for jumping to a category. initData clears fragments and
 * requests the categories. A non-empty result fills communities, tabTitles and fragments index by
 * index, builds the popup, and then sets up the pager. Any page change, whether by swipe, tab tap
 * or popup pick, rewrites the moderator line from the selected category's name and hides the line
 * when that name is empty. An empty or failed response leaves the pager without an adapter and the
 * popup unset, so the arrow click does nothing.
 */
package com.soltebex.prototype.module.main.fragment.doctor;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.CommunityCg;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment2;
import com.soltebex.prototype.data.service.CommunityApi;
import com.soltebex.prototype.ui.community.list.ArticleFragmentFactory;
import com.soltebex.prototype.module.main.View.CategoryPopup;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CommunityFragmentDoctor extends BaseFragment2 {
    @BindView(R.id.vp_community_doctor)
    ViewPager vpCommunityDoctor;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.ivArrowShow)
    ImageView ivArrowShow;
    @BindView(R.id.ivArrowShowRoot)
    LinearLayout ivArrowShowRoot;
    @BindView(R.id.hostroot)
    LinearLayout hostroot;
    @BindView(R.id.hoster)
    TextView hoster;
    private CategoryPopup popupWindow;
    /**
     * Sized to the category count when the request succeeds; index i holds category i's type name.
     */
    private String[] tabTitles;
    /**
     * Kept in the same order as tabTitles and fragments, so one pager position indexes all three.
     */
    private List<CommunityCg> communities;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Only called after a non-empty response, so communities.get(0) below always has an element.
     */
    private void setupViewPager() {
        CommunityPagerAdapter pagerAdapter = new CommunityPagerAdapter(getChildFragmentManager());
        vpCommunityDoctor.setAdapter(pagerAdapter);
        vpCommunityDoctor.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager position is used directly as the index into communities, which relies
                // on the one-page-per-category order built in initData.
                String name = communities.get(position).getName();
                if (TextUtils.isEmpty(name)) hostroot.setVisibility(View.GONE);
                else {
                    hostroot.setVisibility(View.VISIBLE);
                    hoster.setText("社区版主: " + name);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Called after setAdapter, so the tabs take their text from getPageTitle.
        tabLayout.setupWithViewPager(vpCommunityDoctor);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        vpCommunityDoctor.setCurrentItem(0);
        // The same header rule as onPageSelected is applied here by hand, so the first category's
        // moderator line is filled before any page change happens.
        String name = communities.get(0).getName();
        if (TextUtils.isEmpty(name)) hostroot.setVisibility(View.GONE);
        else {
            hostroot.setVisibility(View.VISIBLE);
            hoster.setText("社区版主: " + name);
        }
    }

    @Override
    public void initData() {
        // Clearing first keeps a repeated initData from adding a second set of pages to the list
        // that the adapter reads.
        fragments.clear();
        addCall(CommunityApi.getCommunityCategories(new HttpCallback<HttpResult<List<CommunityCg>>>() {
            @Override
            public void onSuccess(HttpResult<List<CommunityCg>> result) {
                // A null or empty list builds nothing, and the screen keeps no pages.
                if (result.getData() != null && result.getData().size() > 0) {
                    communities = result.getData();
                    setupPopup(result.getData());
                    tabTitles = new String[result.getData().size()];
                    for (int i = 0; i < result.getData().size(); i++) {
                        tabTitles[i] = result.getData().get(i).getTypeName();
                        // Each category's getId_ value is passed to ArticleFragmentFactory to
                        // create that category's page.
                        fragments.add(ArticleFragmentFactory.newInstance(result.getData().get(i).getId_()));
                    }
                    setupViewPager();
                }
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    @Override
    public void initView() {
        setTitleMode(true, false);
        getTitleView().setTextColor(ContextCompat.getColor(getContext(), R.color.theme_black));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_doctor;
    }

    @OnClick({R.id.ivArrowShow})
    public void onPopWindowClick(View v) {
        switch (v.getId()) {
            case R.id.ivArrowShow:
                // popupWindow only exists after a successful load, and the isShowing check stops a
                // second show. The arrow flips to arrowup here, and the dismiss listener set in
                // setupPopup flips it back.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showPopupWindow(ivArrowShowRoot);
                    ivArrowShow.setBackgroundResource(R.drawable.arrowup);
                }
                break;
        }
    }

    private void setupPopup(List<CommunityCg> data) {
        // The popup gets the same category list that drives the pages, so a popup position matches
        // a pager position.
        popupWindow = new CategoryPopup(getActivity(), data, 3);
        popupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArrowShow.setBackgroundResource(R.drawable.arrowdown);
            }
        });
        // Selecting a category moves the pager to that position, which triggers onPageSelected to
        // update the moderator line when the page actually changes.
        popupWindow.setOnCategorySelectListener((position, cg) -> {
            vpCommunityDoctor.setCurrentItem(position);
        });
    }

    @Override
    protected String getTitle() {
        return "社区";
    }

    /**
     * Serves pages and titles straight from the shared fragments and tabTitles fields, so those
     * fields must be filled before the adapter is attached.
     */
    private class CommunityPagerAdapter extends FragmentPagerAdapter {

        CommunityPagerAdapter(FragmentManager fm) {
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
            return tabTitles[position];
        }
    }
}
