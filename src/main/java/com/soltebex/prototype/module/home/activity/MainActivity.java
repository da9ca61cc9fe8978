package com.soltebex.prototype.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.MessageApi;
import com.soltebex.prototype.api.model.Message2Bean;
import com.soltebex.prototype.api.model.MessageNumBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.baselibrary.base.tab.TabEntity;
import com.soltebex.prototype.feature.event.BadgeEvent;
import com.soltebex.prototype.module.home.fragment.patient.PsychologyFragment;
import com.soltebex.prototype.module.main.fragment.patient.CommunityFragment;
import com.soltebex.prototype.module.main.fragment.patient.HomeFragment;
import com.soltebex.prototype.module.main.fragment.patient.PersonalFragment;
import com.soltebex.prototype.module.main.fragment.patient.V3ConsultFragment;
import com.soltebex.prototype.module.main.model.UpdateRedDotEvent;
import com.soltebex.prototype.view.NoScrollViewPager;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The patient's main screen: five tabs, and the unread counts the tabs show as badges.
 */
public class MainActivity extends BaseActivity {
    private long lastBackPressTime = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        addTab(tabs, fragments, "首页", HomeFragment.newInstance());
        addTab(tabs, fragments, "心理自测", PsychologyFragment.newInstance(PsychologyFragment.MODE_SELF_TEST));
        addTab(tabs, fragments, "咨询", V3ConsultFragment.newInstance());
        addTab(tabs, fragments, "社区", new CommunityFragment());
        addTab(tabs, fragments, "我的", PersonalFragment.newInstance());
        showTabs(this, tabs, fragments);
    }

    /**
     * The tabs' pages sit in a pager that only the tab bar turns, so that each page is told when it
     * shows (setUserVisibleHint) and loads then.
     */
    static void showTabs(FragmentActivity activity, ArrayList<CustomTabEntity> tabs, final ArrayList<Fragment> fragments) {
        final NoScrollViewPager pager = activity.findViewById(R.id.vpMain);
        final CommonTabLayout tabLayout = activity.findViewById(R.id.tabLayout);
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    static void addTab(ArrayList<CustomTabEntity> tabs, ArrayList<Fragment> fragments, String title, Fragment fragment) {
        tabs.add(new TabEntity(title, R.drawable.ic_tab_selected, R.drawable.ic_tab_normal));
        fragments.add(fragment);
    }

    @Override
    public void initData() {
        loadUnreadCounts();
    }

    /**
     * Counts the unread messages by kind and tells the tabs: first a reset (kind 0), then one
     * BadgeEvent a kind.
     */
    private void loadUnreadCounts() {
        if (!UserSession.isLoggedIn()) {
            return;
        }
        addCall(MessageApi.getMessageCounts(new HttpCallback2<HttpResult<List<MessageNumBean>>>(false) {
            @Override
            public void onSuccess(HttpResult<List<MessageNumBean>> result) {
                EventBus.getDefault().post(new BadgeEvent(0, 0));
                int[] counts = new int[4];
                // the tabs' badges 1 to 3: 我预约的活动, 专家门诊, 我的测评
                List<String> kinds = Arrays.asList("", Message2Bean.PATIENT_ACTIVITY, Message2Bean.PATIENT_QUESTION, Message2Bean.PATIENT_TEST);
                for (MessageNumBean bean : result.getData() == null ? Collections.<MessageNumBean>emptyList() : result.getData()) {
                    int type = kinds.indexOf(bean.getType());
                    if (type > 0) {
                        counts[type]++;
                    }
                }
                for (int type = 1; type < counts.length; type++) {
                    EventBus.getDefault().post(new BadgeEvent(type, counts[type]));
                }
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRedDot(UpdateRedDotEvent event) {
        loadUnreadCounts();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second back press within 2 s exits the app.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
