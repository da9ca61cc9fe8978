/*
 * Settings screen whose rows open password change, feedback, about and update check, and whose
 * dialogs share the app, clear cached files and log out. onResume decides which rows are visible
 * from the session each time the screen returns to the foreground. Cache clearing, and the file
 * and alarm cleanup during logout, run on an RxJava io thread, with results observed on the main
 * thread. Logout clears the session right away, then sends doctors back to login and lets other
 * users leave with an EventBus flag.
 */
package com.soltebex.prototype.module.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.flags.Flag;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.person.activtiy.modify.ModifyPasswordActivity;
import com.soltebex.prototype.module.tools.drughelper.util.DrugHelperUtils;
import com.soltebex.txutils.UpdateChecker;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ActivityStack;
import com.soltebex.txutils.util.FileUtil;
import com.soltebex.txutils_ui.setting.SettingItemView;

import io.rong.imkit.RongIM;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * Description: 设置
 */
public class SettingActivity extends BaseTitleActivity {

    @BindView(R.id.sivChangePassword)
    SettingItemView sivChangePassword;
    @BindView(R.id.sivFeedback)
    SettingItemView sivFeedback;
    @BindView(R.id.sivAboutUs)
    SettingItemView sivAboutUs;
    @BindView(R.id.checkUpdate)
    SettingItemView checkUpdate;
    @BindView(R.id.sivShareApp)
    SettingItemView sivShareApp;
    @BindView(R.id.sivClearCache)
    SettingItemView sivClearCache;
    @BindView(R.id.btnLogout)
    Button btnLogout;
    @BindView(R.id.line_feedback)
    View lineFeedback;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.common_setting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume rather than once, so the rows reflect a login or logout that happened
        // on another screen.
        if (UserSession.isLoggedIn()) {
            sivChangePassword.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);
        } else {
            sivChangePassword.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
        }
        // The doctor branch only hides the feedback row and its divider and restyles the logout
        // button. Nothing on this screen shows them again.
        if (UserSession.isDoctor()) {
            sivFeedback.setVisibility(View.GONE);
            lineFeedback.setVisibility(View.GONE);
            btnLogout.setBackgroundResource(R.drawable.selector_bg_btn_green_light);
        }
    }

    @OnClick({R.id.sivChangePassword, R.id.sivFeedback, R.id.sivAboutUs, R.id.checkUpdate, R.id.btnLogout, R.id.sivShareApp, R.id.sivClearCache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sivChangePassword:
                ModifyPasswordActivity.start(this);
                break;
            case R.id.sivFeedback:
                startAnimActivity(FeedbackActivity.class);
                break;
            case R.id.sivAboutUs:
                TxAboutUsActivity.start(this);
                break;
            case R.id.checkUpdate:
                UpdateChecker.checkUpdate(this, true);
                break;
            case R.id.sivShareApp:
                showShareDialog();
                break;
            case R.id.sivClearCache:
                showClearCacheDialog();
                break;
            case R.id.btnLogout:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Sums the sizes of the external TxCache folder and the app's internal cache folder. The total
     * is shown as text on the clear-cache row, in place of its arrow.
     */
    private void updateCacheSize() {
        long totalCache = 0;

        // Only a null check guards the external path. Unlike deleteCacheFiles, no SD-card
        // availability check is made here.
        if (Environment.getExternalStorageDirectory() != null) {
            String sdCacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TxCache/";
            File sdDir = new File(sdCacheDir);
            totalCache += FileUtil.getDirSize(sdDir);
        }

        String dataCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        File dataDir = new File(dataCacheDir);
        totalCache += FileUtil.getDirSize(dataDir);

        sivClearCache.getIvArrowForward().setVisibility(View.GONE);
        sivClearCache.getTvRightDesc().setVisibility(View.VISIBLE);
        sivClearCache.getTvRightDesc().setText(FileUtil.formatSize(totalCache));
    }

    /**
     * Shows the bundled share QR code in a transparent dialog. Tapping anywhere on its layout
     * dismisses it, and back also cancels it.
     */
    private void showShareDialog() {
        final View layout = View.inflate(this, R.layout.setting_layout_dialog_share, null);
        ImageView ivCode = (ImageView) layout.findViewById(R.id.ivCode);
        ivCode.setImageResource(R.drawable.default_share_qr_code);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.txTransparentDialog)
                .setView(layout)
                .setCancelable(true)
                .create();
        layout.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void showClearCacheDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.setting_confirm_del_cache)
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive((dialog, which) -> {
                    // Clearing starts only after the user confirms, and the dialog is closed
                    // first.
                    dialog.dismiss();
                    clearCache();
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void clearCache() {
        // Files are deleted on an io thread, and completion is delivered on the main thread, where
        // the callback may update views.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            deleteCacheFiles();
            subscriber.onNext(1);
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        showToast(getString(R.string.setting_del_cache_success));
                        // The size is recomputed, and then the label is set to the fixed text
                        // "0.0KB", whatever total was recomputed.
                        updateCacheSize();
                        sivClearCache.getTvRightDesc().setText("0.0KB");
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    // An error from the deletion lands here and is ignored, so neither the toast
                    // nor the size refresh happens in that case.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Deletes the external TxCache folder, or the internal cache folder when the SD card is
     * unavailable, and then the internal cache folder. In the second case the same folder is
     * passed to deleteDir twice. Callers run this on an io thread.
     */
    private void deleteCacheFiles() {
        // 删除sd卡缓存
        String sdCacheDir = FileUtil.isSdCardAvailable()
                ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/TxCache/"
                : this.getApplicationContext().getCacheDir().getAbsolutePath();
        FileUtil.deleteDir(sdCacheDir);
        // 删除data缓存
        String dataCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        FileUtil.deleteDir(dataCacheDir);
    }

    private void showLogoutDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.common_confirm_logout)
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive((dialog, which) -> logout2())
                .onNegative((dialog, action) -> dialog.dismiss())
                .build().show();
    }

    /**
     * Logout runs in this order: role-specific cleanup, a token request, asynchronous cache
     * deletion, an immediate clearUser, then navigation. The network call and the background jobs
     * are not awaited, so the session is cleared and the screen may close before they finish.
     */
    private void logout2() {
        // Doctors leave the RongIM session and have the stored RongIM token emptied. Other users
        // have their drug-helper alarms cancelled and drug-helper data deleted on an io thread.
        if (UserSession.isDoctor()) {
            RongIM.getInstance().logout();
            UserSession.getInstance().setRongyunToken("");
        } else {
            Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                DrugHelperUtils.cancelAllAlarms(this);
                DrugHelperUtils.deleteAllDrugHelperData();
                subscriber.onNext(1);
                subscriber.onCompleted();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Object o) {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });
        }
        // Both callbacks set the token to an empty string, so the local token is dropped whether
        // or not the server call succeeds.
        addCall(UserApi.getAuthToken(new ResponseCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                UserSession.getInstance().setToken(SettingActivity.this, "");
            }

            @Override
            public void onError(TxException e) {
                UserSession.getInstance().setToken(SettingActivity.this, "");
            }
        }));
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            deleteCacheFiles();
            subscriber.onNext(1);
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
        // Runs synchronously, before the token callback or the background deletions report back.
        UserSession.getInstance().clearUser();

        showToast(R.string.common_logout_success);
        // For doctors, LoginActivity opens and every other activity in the stack is finished.
        // Other users post Flag(false) on the default EventBus, and only this screen finishes.
        if (UserSession.isDoctor()) {
            LoginActivity.start(this);
            ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
        } else {
            EventBus.getDefault().post(new Flag(false));
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
