/*
 * Shows psychology test categories as tabs over a ViewPager, with one page fragment per category.
 * The title bar follows one of three modes passed in the arguments. newInstance stores the mode,
 * and initView reads it to style the bar. initData then requests the categories. On success the
 * reply replaces the category list and setupTabs rebuilds the titles and pages in matching order.
 * On failure the empty view appears, and tapping it sends the request again.
 */
package com.soltebex.prototype.module.main.fragment.patient;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.TestCateBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment2;
import com.soltebex.prototype.common.request.ApiRequests;
import com.soltebex.prototype.feature.test.fragment.TestFragmentFactory;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class PsychologyFragment extends BaseFragment2 {
    @BindView(R.id.tlCate)
    SlidingTabLayout tlCate;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * This list is replaced by the server's list on each successful load, and it may become null
     * if the reply carries no data.
     */
    private List<TestCateBean> tabCategories=new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * An ArrayList is used because this list goes straight into SlidingTabLayout.setViewPager,
     * together with the title array of the same length.
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    @BindView(R.id.ivEmpty)
    TextView ivEmpty;

    /**
     * 加载主界面
     */
    public static final Integer MODE_MAIN = 1;
    /**
     * 加载量表界面
     */
    public static final Integer MODE_SELF_TEST = 2;
    /**
     * 加载量表管理页
     */
    public static final Integer MODE_SCALE_MANAGE = 3;

    /**
     * The mode goes under "key_1", and initView reads it back under the same key. Both sides must
     * change together.
     */
    public static PsychologyFragment newInstance(int mode) {
        PsychologyFragment fragment = new PsychologyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_1", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_psychology;
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    public void initData() {
        loadCategories();
    }

    @Override
    public void initView() {
        // With no arguments the mode stays MODE_MAIN. If arguments exist without "key_1",
        // Bundle.getInt returns 0. That matches none of the three modes, so the title bar is left
        // untouched.
        int mode = MODE_MAIN;
        Bundle bundle = getArguments();
        if (bundle != null) {
            mode = bundle.getInt("key_1");
        }
        // The three checks are independent ifs, but the constants differ, so at most one branch
        // runs. Mode 1 styles the main title, while modes 2 and 3 show a back button.
        if (mode == MODE_MAIN) {
            configTitleBar(false,true);
            getMainTitle().setText("心理自测");
            getMainTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            getMainTitle().setTextColor(ContextCompat.getColor(getActivity(),R.color.theme_black));
        }
        if(mode==MODE_SELF_TEST){
            getBackView().setVisibility(View.VISIBLE);
            // The back button finishes the whole host activity, so modes 2 and 3 assume this
            // fragment fills its own activity.
            getBackView().setOnClickListener((v)->getActivity().finish());
            getTitleView().setText("心理自测");
        }
        if(mode==MODE_SCALE_MANAGE){
            getBackView().setVisibility(View.VISIBLE);
            getBackView().setImageResource(R.drawable.ic_back_black_doctor);
            getBackView().setOnClickListener((v)->getActivity().finish());
            getTitleView().setText("量表管理");
            getTitleView().setTextColor(ContextCompat.getColor(getActivity(),R.color.theme_black));
        }
    }

    /**
     * 加载量表分类
     */
    private void loadCategories() {
        addCall(ApiRequests.getTestCategories(new HttpCallback<HttpResult<List<TestCateBean>>>(false) {
            @Override
            public void onSuccess(HttpResult<List<TestCateBean>> listHttpResult) {
                // The empty view is hidden on any success, even when the returned list is empty or
                // null.
                ivEmpty.setVisibility(View.GONE);
                tabCategories=listHttpResult.getData();
                setupTabs();
            }

            @Override
            public void onError(TxException e) {
                ivEmpty.setVisibility(View.VISIBLE);
                // Tapping the empty view retries the whole load. Each failure sets a new listener,
                // which replaces the previous one.
                ivEmpty.setOnClickListener(v -> loadCategories());
            }
        }));
    }

    /**
     * tab标签菜单与其对应的Fragment的设置.
     * 需要为每一个标签都指定一个Fragment.
     */
    private void setupTabs() {
        // A null list leaves any earlier titles and pages in place and builds nothing new.
        if (this.tabCategories == null) {
            return;
        }
        // Both lists are cleared first, so a retry or reload does not append a second set of tabs.
        tabTitles.clear();
        tabFragments.clear();
        // Titles and pages are built in one pass, so index i of each list refers to the same
        // category. For example, categories [A, B] give titles ["A", "B"] and two pages, made by
        // TestFragmentFactory from A's and B's types.
        for (TestCateBean category : this.tabCategories) {
            tabTitles.add(category.getText());
            tabFragments.add(TestFragmentFactory.newInstance(category.getType()));
        }

        tlCate.setViewPager(vp, tabTitles.toArray(new String[tabTitles.size()]), getActivity(), tabFragments);
        // The first tab is selected after every rebuild, whatever tab was showing before.
        tlCate.setCurrentTab(0);
    }
}
