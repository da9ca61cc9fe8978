package com.soltebex.prototype.module.home.activity;

import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.MessageApi;
import com.soltebex.prototype.api.model.MessageNumBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.feature.event.BadgeEvent;
import com.soltebex.prototype.module.main.fragment.doctor.ChartFragment;
import com.soltebex.prototype.module.main.fragment.doctor.CommunityFragmentDoctor;
import com.soltebex.prototype.module.main.fragment.doctor.DoctorHomeFragment;
import com.soltebex.prototype.module.main.fragment.doctor.PatientFragment;
import com.soltebex.prototype.module.main.fragment.doctor.PersonalFragment_Doctor;
import com.soltebex.prototype.module.main.model.UpdateRedDotEvent;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's main screen: five tabs, and the unread message count the tabs show.
 */
public class MainActivity_Doctor extends BaseActivity {
    private long lastBackPressTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        MainActivity.addTab(tabs, fragments, "首页", DoctorHomeFragment.newInstance());
        MainActivity.addTab(tabs, fragments, "患者", PatientFragment.newInstance());
        MainActivity.addTab(tabs, fragments, "工作组", ChartFragment.newInstance());
        MainActivity.addTab(tabs, fragments, "社区", new CommunityFragmentDoctor());
        MainActivity.addTab(tabs, fragments, "个人中心", PersonalFragment_Doctor.newInstance());
        MainActivity.showTabs(this, tabs, fragments);
    }

    @Override
    public void initData() {
        loadUnreadCount();
    }

    /**
     * The number of kinds with unread messages (none where the answer has no list), for the home
     * and personal tabs.
     */
    private void loadUnreadCount() {
        addCall(MessageApi.getMessageCounts(new HttpCallback2<HttpResult<List<MessageNumBean>>>(false) {
            @Override
            public void onSuccess(HttpResult<List<MessageNumBean>> result) {
                EventBus.getDefault().post(new BadgeEvent(0, result.getData() == null ? 0 : result.getData().size()));
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRedDot(UpdateRedDotEvent event) {
        loadUnreadCount();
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
