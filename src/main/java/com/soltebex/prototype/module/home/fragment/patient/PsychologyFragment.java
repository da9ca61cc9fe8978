/*
 * Shows psychological test categories as swipeable tabs, one list page per category, under a title
 * bar set by a mode given at creation. newInstance stores the mode in the arguments. initView
 * reads it to configure the title bar, and initData requests the categories. A successful response
 * rebuilds the tab titles and pages in matching order and attaches them to the tab strip. A
 * failure shows the empty view, which repeats the request when tapped.
 */
package com.soltebex.prototype.module.home.fragment.patient;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.TestApi;
import com.soltebex.prototype.api.model.TestCateBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseTitleFragment;
import com.soltebex.prototype.module.scale.fragment.PsyListFragment;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class PsychologyFragment extends BaseTitleFragment {

    private List<TestCateBean> testCates = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> tabFragments = new ArrayList<>();

    @BindView(R.id.tlCate)
    SlidingTabLayout tlCate;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ivEmpty)
    TextView ivEmpty;

    /**
     * Mode values passed to newInstance and compared in initView; each one selects a title-bar
     * setup.
     */
    public static final Integer MODE_SELF_TEST = 1;//心理自测
    public static final Integer MODE_SELF_TEST_BACK = 2;//心理自测，带返回
    public static final Integer MODE_SCALE_MANAGE = 3;//量表管理

    public PsychologyFragment() {
        // Required empty public constructor
    }

    public static PsychologyFragment newInstance(int mode) {
        PsychologyFragment fragment = new PsychologyFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_psychology;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public void initView() {

        // Defaults to self-test when there are no arguments. With arguments but no stored mode,
        // Bundle.getInt returns 0, which matches no mode and leaves the title bar as the layout
        // defines it.
        int iType = MODE_SELF_TEST;
        Bundle bundle = getArguments();
        if (bundle != null) {
            iType = bundle.getInt("key_1");
        }

        // Comparing the int with these Integer constants unboxes them, so values are compared, not
        // references.
        if (iType == MODE_SELF_TEST) {
            setTitleMode(false, true);
            getLeftTitleView().setText("心理自测");
            getLeftTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            getLeftTitleView().setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_black));

        }

        // Both back-enabled modes finish the whole host activity rather than only removing this
        // fragment.
        if (iType == MODE_SELF_TEST_BACK) {
            getBackView().setVisibility(View.VISIBLE);
            getBackView().setOnClickListener(view -> {
                getActivity().finish();
            });
            getTitleView().setText("心理自测");
        }
        if (iType == MODE_SCALE_MANAGE) {
            getBackView().setVisibility(View.VISIBLE);
            getBackView().setImageResource(R.drawable.ic_back_black_doctor);
            getBackView().setOnClickListener(view -> {
                getActivity().finish();
            });
            getTitleView().setText("量表管理");
            getTitleView().setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_black));
        }
    }

    @Override
    public void initData() {
        loadTestCates();
    }

    private void loadTestCates() {
        addCall(TestApi.getTestCategories(new HttpCallback2<HttpResult<List<TestCateBean>>>(false) {
            @Override
            public void onSuccess(HttpResult<List<TestCateBean>> result) {
                ivEmpty.setVisibility(View.GONE);

                // The data may be null; updateTabs then returns early, and any tabs already shown
                // stay in place.
                testCates = result.getData();
                updateTabs();
            }

            @Override
            public void onError(TxException e) {
                ivEmpty.setVisibility(View.VISIBLE);
                // Each failure installs a fresh listener that repeats the request. The view stays
                // visible until a later success hides it.
                ivEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTestCates();
                    }
                });
            }
        }));
    }

    /**
     * Titles and fragments are appended in the same loop, so index i of each list belongs to
     * category i, and the tab strip pairs them that way. Clearing first keeps a repeated load from
     * appending duplicate tabs. Example: categories A and B give titles [A, B] and two list pages
     * built from their types.
     */
    private void updateTabs() {
        if (testCates == null) {
            return;
        }
        // reset
        tabTitles.clear();
        tabFragments.clear();
        for (TestCateBean bean : testCates) {
            tabTitles.add(bean.getText());

            tabFragments.add(PsyListFragment.newInstance(bean.getType()));
        }
        tlCate.setViewPager(vp, tabTitles.toArray(new String[tabTitles.size()]), getActivity(), tabFragments);

        // default show first
        tlCate.setCurrentTab(0);
    }
}
