/*
 * Lets the user pick doctor or patient and records the choice with UserSession.setIsDoctor. A
 * doctor then goes to LoginActivity and a patient goes straight to MainActivity. Either way this
 * screen finishes, so Back cannot return to it. It also overwrites the saved username when its
 * data loads, and it turns Back into a two-press exit of the whole app.
 */
package com.soltebex.prototype.module.splash.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.util.SpUtils;

public class ChooseUserTypeActivity extends BaseActivity {

    @BindView(R.id.tvDoctor) TextView tvDoctor;
    @BindView(R.id.tvPatient) TextView tvPatient;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseUserTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, null);
    }

    @Override
    public void initData() {
        // Runs each time this screen loads its data, before any type is picked, and replaces
        // whatever was stored under key_username.
        SpUtils.put(this, "key_username", "");
    }

    @OnClick({R.id.tvDoctor, R.id.tvPatient})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDoctor:
                UserSession.setIsDoctor(true);
                LoginActivity.start(this);
                finish();
                break;
            case R.id.tvPatient:
                UserSession.setIsDoctor(false);
                MainActivity.start(this);
                finish();
                break;
        }
    }

    /**
     * Starts at 0, so the gap on the first Back press is always far above 2000 ms and that press
     * only shows the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms
            // (gap 1500) then exits the app, while one at 12500 ms (gap 2500) shows the toast
            // again and restarts the window.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                com.soltebex.txutils.util.AppManager.getInstance().exitApp();
            }
            // Returning true consumes the Back key, so the default handling never finishes this
            // activity on a single press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_type_choose;
    }
}
