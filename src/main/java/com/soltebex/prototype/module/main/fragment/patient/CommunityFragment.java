/*
 * Shows community article categories as swipeable pages. initView sets up the title bar and then
 * asks CommunityApi for the category list; only a non-empty reply builds one article fragment and
 * one tab title per category, the popup chooser and the pager. The fragments list, the tabTitles
 * array and communityCategories share one index order, which the pager adapter, the tab strip and
 * the moderator row all rely on. Picking a category in the popup moves the pager, and every page
 * change updates the moderator row from that category's name.
 */
package com.soltebex.prototype.module.main.fragment.patient;

import android.graphics.Typeface;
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

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.CommunityCg;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment2;
import com.soltebex.prototype.data.service.CommunityApi;
import com.soltebex.prototype.ui.community.list.ArticleFragmentFactory;
import com.soltebex.prototype.module.community.activity.CommunityPublishActivity;
import com.soltebex.prototype.module.main.View.CategoryPopup;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CommunityFragment extends BaseFragment2 {
    @BindView(R.id.tlCate)
    SegmentTabLayout tlCate;
    @BindView(R.id.vpCate)
    ViewPager vpCate;
    @BindView(R.id.ivArrowShow)
    ImageView ivArrowShow;
    @BindView(R.id.ivArrowShowRoot)
    LinearLayout ivArrowShowRoot;
    /**
     * Placeholder titles, replaced by the categories' type names once the list loads.
     */
    private String[] tabTitles = new String[]{"最新", " 专家回复"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.hostroot)
    LinearLayout hostroot;
    @BindView(R.id.hoster)
    TextView hoster;

    @Override
    protected String getTitle() {

        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    /**
     * Null until a non-empty category list arrives. setupPager and the page listener index into
     * it, so they only run after that point.
     */
    private List<CommunityCg> communityCategories;

    /**
     * Builds the adapter from the already filled fragments list and tabTitles array, so it must be
     * called only after both are populated.
     */
    private void setupPager() {
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(getChildFragmentManager());
        vpCate.setAdapter(adapter);
        vpCate.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index i matches communityCategories because the fragments were added in the same
                // loop order. An empty or null name hides the moderator row; otherwise the row
                // shows the label followed by the name.
                String name = communityCategories.get(i).getName();
                if (TextUtils.isEmpty(name)){
                    hostroot.setVisibility(View.GONE);
                }
                else{
                    hostroot.setVisibility(View.VISIBLE);
                    hoster.setText("社区版主: "+name);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vpCate.setCurrentItem(0);
        // The TabLayout takes its tab labels from the adapter's getPageTitle, which means from
        // tabTitles.
        tabLayout.setupWithViewPager(vpCate);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The moderator row for page 0 is filled here with the same rule that onPageSelected uses.
        String name = communityCategories.get(0).getName();
        if (TextUtils.isEmpty(name)){
            hostroot.setVisibility(View.GONE);
        }
        else{
            hostroot.setVisibility(View.VISIBLE);
            hoster.setText("社区版主: "+name);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setTitleMode(true, true);
        getRightImageView().setVisibility(View.VISIBLE);
        getTitleView().setText("社区");
        getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getTitleView().setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_black));
        getRightImageView().setImageResource(R.drawable.ic_community_public);
        getRightImageView().setOnClickListener(v -> startAnimActivity(CommunityPublishActivity.class));
        // Cleared first so that a repeated initView does not add a second set of pages to the
        // list.
        fragments.clear();
        addRequest(CommunityApi.getCategoryList(new HttpCallback<HttpResult<List<CommunityCg>>>() {
            @Override
            public void onSuccess(HttpResult<List<CommunityCg>> data) {
                // A null or empty reply leaves the pager, the popup and communityCategories unset,
                // and a failed request does the same because onFailed does nothing. For example,
                // three categories yield a tabTitles array of length 3 and three fragments, built
                // from each getTypeName and getId_.
                if (data.getData() != null && data.getData().size() > 0) {
                    communityCategories = data.getData();
                    initPopup(data.getData());
                    tabTitles = new String[data.getData().size()];
                    for (int i = 0; i < data.getData().size(); i++) {
                        tabTitles[i] = data.getData().get(i).getTypeName();
                        fragments.add(ArticleFragmentFactory.newInstance(data.getData().get(i).getId_()));
                    }
                    setupPager();
                }

            }

            @Override
            public void onFailed(TxException e) {

            }
        }));
    }

    private CategoryPopup categoryPopup;

    @OnClick({R.id.ivArrowShow})
    public void onPopWindowClick(View v) {
        switch (v.getId()) {
            case R.id.ivArrowShow:
                // Before the list loads, categoryPopup is null, so the tap does nothing; a tap
                // while the popup is already open also does nothing. Showing the popup flips the
                // arrow up, and the dismiss listener flips it back down.
                if (categoryPopup != null && !categoryPopup.isShowing()) {
                    categoryPopup.showPopupWindow(ivArrowShowRoot);
                    ivArrowShow.setBackgroundResource(R.drawable.arrowup);
                }
                break;
        }
    }

    private void initPopup(List<CommunityCg> list) {
        categoryPopup = new CategoryPopup(getActivity(), list, 3);
        categoryPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArrowShow.setBackgroundResource(R.drawable.arrowdown);
            }
        });
        // position is used directly as a pager index, which relies on the popup listing categories
        // in the same order. The page change then updates the moderator row through
        // onPageSelected.
        categoryPopup.setOnCategorySelectListener((position, data) -> {
            vpCate.setCurrentItem(position);
        });
    }


    /**
     * Serves pages straight from the fragment's shared fragments list and tabTitles array with
     * nothing copied, so the two must stay the same length.
     */
    private class CategoryPagerAdapter extends FragmentPagerAdapter {

        CategoryPagerAdapter(FragmentManager fm) {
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
