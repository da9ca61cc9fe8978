/*
 * Entry screen that sets up push services, makes sure storage permission is held, and then shows
 * either the first-run guide pages or a short splash. After the splash it routes to the next
 * screen from the UserSession state. Control flows through permission callbacks: a grant reruns
 * externalStorageTask through its annotation. An ordinary denial shows an in-app retry dialog, and
 * a permanent denial sends the user to system settings, which returns through onActivityResult.
 * The delayed navigation runs through a static Handler holding only a weak reference to the
 * activity.
 */
package com.soltebex.prototype.module.splash.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.igexin.sdk.PushManager;
import com.rd.PageIndicatorView;
import com.soltebex.prototype.R;
import com.soltebex.prototype.common.service.GetuiIntentPushService;
import com.soltebex.prototype.common.service.GetuiPushService;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.home.activity.MainActivity_Doctor;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.splash.adapter.PageIndicatorAdapter;
import com.soltebex.prototype.module.splash.fragment.GuideFragment;
import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.log.TxLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>闪屏页
 */
public class SplashActivity extends AppCompatActivity implements
        EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks {

    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is passed to the push SDK so that it is not given this
        // short-lived activity.
        Context context = TxManager.getInstance().getContext().getApplicationContext();
        //  个推
        PushManager.getInstance().initialize(context, GetuiPushService.class);
        PushManager.getInstance().registerPushIntentService(context, GetuiIntentPushService.class);
        //  授权
        externalStorageTask();
    }

    /**
     * EasyPermissions calls this method again once every permission requested with code 101 is
     * granted. That is how a grant reaches showGuideOrSplash, since onPermissionsGranted only
     * logs.
     */
    @AfterPermissionGranted(101)
    private void externalStorageTask() {
        if (hasStoragePermission()) {
            showGuideOrSplash();
        } else {
            // Both storage permissions are requested together under code 101, and the answer
            // arrives in onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "心理云医院需要获取存储卡权限，否则无法正常运行，请允许",
                    101, STORAGE_PERMISSIONS);
        }
    }

    private boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(this, STORAGE_PERMISSIONS);
    }

    // 实现PermissionCallbacks中的方法，来获取权限请求的结果:
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which dispatches to the callbacks below and to
        // the @AfterPermissionGranted method; without this call none of them would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 成功获得权限后会回掉此方法
     *
     * @param requestCode 请求码
     * @param list        权限列表
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        TxLog.d((Object) ("onPermissionsGranted:" + requestCode + ":" + list.size()));
    }

    /**
     * 同意权限申请时会回掉此方法
     *
     * @param requestCode 请求码
     */
    @Override
    public void onRationaleAccepted(int requestCode) {
        TxLog.d((Object) ("onRationaleAccepted:" + requestCode));
    }

    /**
     * 不同意权限申请时会回掉此方法
     *
     * @param requestCode 请求码
     */
    @Override
    public void onRationaleDenied(int requestCode) {
        TxLog.d((Object) ("onRationaleDenied:" + requestCode));
    }

    /**
     * 权限被拒绝时会回掉此方法
     *
     * @param requestCode 请求码
     * @param list        权限列表
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        TxLog.d((Object) ("onPermissionsDenied:" + requestCode + ":" + list.size()));
        // A permanent denial can only be undone in system settings, so the settings dialog is
        // shown and its outcome comes back in onActivityResult. An ordinary denial of code 101
        // instead gets the in-app dialog that can ask again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("心理云缺少运行必要权限，无法正常使用，请在设置界面中手动打开")
                    .build()
                    .show();
        } else if (requestCode == 101) {
            showPermissionDialog();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen re-checks the permission; if it is still missing, the
        // dialog comes back. As with the permission callback, this path shows the screen once
        // permission is granted.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            TxLog.d((Object) ("onActivityResult:" + requestCode));
            if (!hasStoragePermission()) showPermissionDialog();
            else showGuideOrSplash();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must either retry through externalStorageTask or
     * close the splash. Until permission is granted, no content view has been set on this
     * activity.
     */
    private void showPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("心理云医院需要获取访问存储卡权限，缺少必要的权限程序无法运行")
                .setCancelable(false)
                .setPositiveButton("申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        externalStorageTask();
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from API 19. The flags are applied again on every
        // resume to hide the status and navigation bars while the layout fills the whole screen.
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void showGuideOrSplash() {
        // The guide appears only while UserSession reports a first open; every later launch shows
        // the splash layout and navigates after a delay.
        if (UserSession.isFirstOpen()) {
            setContentView(R.layout.activity_guide);
            initGuidePages();
        } else {
            setContentView(R.layout.activity_splash);
            // If AppManager already counts any activity, the splash finishes here without
            // scheduling navigation, so no further screen is started.
            if (com.soltebex.txutils.util.AppManager.getInstance().getActivityCount() > 0) {
                finish();
                return;
            }
            SplashHandler splashHandler = new SplashHandler(this);
            // Message what=1 fires after 1500 ms and is the only message SplashHandler acts on.
            splashHandler.sendEmptyMessageDelayed(1, 1500);
        }
    }

    /*初始化指引页面*/
    private void initGuidePages() {
        // The flag is cleared before the pages are built, so the next launch goes to the splash
        // even if the user leaves the guide without pressing enter.
        UserSession.setFirstOpen(false);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GuideFragment.newInstance(R.mipmap.guide_01 ,false));
        fragments.add(GuideFragment.newInstance(R.mipmap.guide_02 ,false));
        // Only the third page is created with showEnter true, so the enter button can appear on
        // the last page alone.
        fragments.add(GuideFragment.newInstance(R.mipmap.guide_03, true));

        ViewPager viewPager = (ViewPager) findViewById(R.id.vpGuide);
        PageIndicatorView pageIndicatorView = ((PageIndicatorView) findViewById(R.id.pageIndicatorView));

        FragmentManager fragmentManager = getSupportFragmentManager();
        PageIndicatorAdapter adapter = new PageIndicatorAdapter(fragmentManager,fragments);

        viewPager.setAdapter(adapter);
        // Binding the indicator to the pager makes its dots follow the current page as the user
        // swipes.
        pageIndicatorView.setViewPager(viewPager);
    }


    /**
     * Static and holding only a weak reference, so the pending delayed message does not keep a
     * closed SplashActivity alive. If the activity has already been collected, the null check
     * skips navigation.
     */
    private static class SplashHandler extends Handler {
        private final WeakReference<SplashActivity> reference;

        SplashHandler(SplashActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity activity = reference.get();
            super.handleMessage(msg);
            if (1 == msg.what && null != activity) {
                activity.navigateToNextPage();
                // Finishing after starting the next screen removes the splash from the back stack.
                activity.finish();
            }
        }
    }

    private void navigateToNextPage() {
        // No type chosen leads to ChooseUserTypeActivity, and a patient always goes to
        // MainActivity whatever the login state. A doctor goes to MainActivity_Doctor when logged
        // in and to LoginActivity otherwise; for example, a doctor who is not logged in lands on
        // the login screen.
        if (UserSession.hasChosenType()) {
            if (UserSession.isDoctor()) {
                if (UserSession.isLoggedIn()) {
                    startActivity(new Intent(this, MainActivity_Doctor.class));
                } else {
                    LoginActivity.start(this);
                }
            } else {
                MainActivity.start(this);
            }
        } else {
            ChooseUserTypeActivity.start(this);
        }
    }
}
