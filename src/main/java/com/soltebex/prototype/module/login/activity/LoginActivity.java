/*
 * Login screen for both doctor and patient accounts; UserSession.isDoctor() chooses the API,
 * button style, register link and back-key behaviour. A patient login stores the username, token
 * and patient, posts Flag(true) and closes the screen. A doctor login is a chain: log in, fetch a
 * chat token with GroupApi.getGroupStatus, connect through RongConnector, then load experts and
 * groups in parallel. pendingLoads counts the finished loads, and MainActivity_Doctor opens only
 * when both are done. A progress dialog that the user can't cancel stays up for the whole chain,
 * and each failure path dismisses it and re-enables the login button. EventBus delivers
 * RegisterEvent (fill in the fields and log in) and Sentinel (clear the fields).
 */
package com.soltebex.prototype.module.login.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.CustomApplication;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ExpertApi;
import com.soltebex.prototype.api.call.GroupApi;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.baselibrary.flags.Flag;
import com.soltebex.prototype.baselibrary.flags.RegisterEvent;
import com.soltebex.prototype.baselibrary.flags.Sentinel;
import com.soltebex.prototype.module.chat.rongyun.ChatDataRepository;
import com.soltebex.prototype.module.chat.rongyun.RongConnector;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.home.activity.MainActivity_Doctor;
import com.soltebex.prototype.module.splash.activity.ChooseUserTypeActivity;
import com.soltebex.txutils.UpdateChecker;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxDoctor;
import com.soltebex.txutils.network.model.TxPatient;
import com.soltebex.txutils.network.model.result.LoginResult;
import com.soltebex.txutils.util.AppManager;
import com.soltebex.txutils.util.SpUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {
    @BindView(R.id.edtUserId)
    CleanableEditText edtUserId;
    @BindView(R.id.edtPwd)
    CleanableEditText edtPwd;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long lastBackPressTime = 0;
    /**
     * Set by onRegisterEvent so that a successful patient login also starts MainActivity.
     */
    private boolean fromRegister = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void prepareInit() {
        // Turns on EventBus delivery for the @Subscribe handlers below, before the base class does
        // its own preparation.
        enableEventBus();
        super.prepareInit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_login;
    }

    @Override
    public void initViews() {
        // The boolean extra extra_rong_offline only adds a notice and doesn't change the login
        // flow.
        if (getIntent().getBooleanExtra("extra_rong_offline", false)) {
            showToast("您的账户已在其他设备登录");
        }

        // On an expired token the stored user is cleared and Flag(false) is posted; a successful
        // login posts the same event type with true.
        if (getIntent().getBooleanExtra("extra_token_expires", false)) {
            UserSession.getInstance().clearUser();
            EventBus.getDefault().post(new Flag(false));
        }

        // Pre-fills the username saved after the last successful login or registration; nothing is
        // filled when none is stored.
        String username = (String) SpUtils.get(this, "key_username", "");
        if (!TextUtils.isEmpty(username)) {
            edtUserId.setText(username);
            edtPwd.setSelected(true);
        }

        // Doctors get no register link and a green login button; everyone else sees the link and
        // the default button.
        if (UserSession.isDoctor()) {
            tvRegister.setVisibility(View.INVISIBLE);
            btnLogin.setBackgroundResource(R.drawable.login_selector_btn_submit_green);
        } else {
            tvRegister.setVisibility(View.VISIBLE);
            btnLogin.setBackgroundResource(R.drawable.login_selector_btn_submit);
        }

        UpdateChecker.checkUpdate(this, false);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_content, R.id.tvSwitch, R.id.tvRegister, R.id.btnLogin})
    public void onClickEvent(View view) {
        if (view.getId() == R.id.ll_content) {
            hideSoftKeyboard();
        } else if (view.getId() == R.id.tvSwitch) {
            ChooseUserTypeActivity.start(this);
        } else if (view.getId() == R.id.tvRegister) {
            RegisterActivity.start(this);
        } else if (view.getId() == R.id.btnLogin) {
            doLogin();
        }
    }

    private void doLogin() {
        final String username = edtUserId.getText().toString();
        final String password = edtPwd.getText().toString();
        // Empty fields are rejected with a toast before any dialog or request starts.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.show("请输入用户名");
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return;
        }
        // Stays disabled for the whole request chain; every error callback below turns it back on.
        btnLogin.setEnabled(false);
        // Back presses and outside taps can't cancel the dialog. The login request starts from the
        // show listener, so the dialog already exists when the callbacks dismiss it.
        new MaterialDialog.Builder(this)
                .content(R.string.login_please_wait)
                .progress(true, 100)
                .cancelable(false)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        btnLogin.setEnabled(true);
                    }
                })
                .showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(final DialogInterface dialog) {
                        // The dialog is passed down the chain so that the final step, or any
                        // failing step, can dismiss it.
                        login(username, password, dialog);
                    }
                })
                .show();
    }

    /**
     * Counts finished contact loads in the doctor flow; loadContacts resets it to 0 and
     * onContactLoaded checks it.
     */
    private int pendingLoads;

    /**
     * 网络请求
     */
    private void login(final String username, final String password, final DialogInterface dialog) {
        // The doctor success path doesn't dismiss the dialog; it goes on to fetch the chat token
        // instead.
        if (UserSession.isDoctor()) {
            HttpCallback2<LoginResult<TxDoctor>> callback = new HttpCallback2<LoginResult<TxDoctor>>() {
                @Override
                public void onSuccess(LoginResult<TxDoctor> result) {
                    UserSession.setHasChosenType(true);
                    SpUtils.put(LoginActivity.this, "key_username", username);
                    UserSession.getInstance().setToken(LoginActivity.this,result.getToken());
                    UserSession.getInstance().setDoctor(result.getData());
                    EventBus.getDefault().post(new Flag(true));

                    // The session is already stored here, but the screen stays open until contacts
                    // load or a later step fails.
                    fetchRongToken(dialog);
                }

                @Override
                public void onError(TxException exception) {
                    dialog.dismiss();
                    btnLogin.setEnabled(true);
                }
            };
            addCall(UserApi.loginDoctor(username, password, callback));
        } else {
            final HttpCallback2<LoginResult<TxPatient>> callback = new HttpCallback2<LoginResult<TxPatient>>() {
                @Override
                public void onSuccess(LoginResult<TxPatient> result) {
                    // The patient path needs no further requests, so it ends the dialog and closes
                    // the screen right away.
                    dialog.dismiss();
                    btnLogin.setEnabled(true);
                    showToast(R.string.login_success);
                    UserSession.setHasChosenType(true);
                    SpUtils.put(LoginActivity.this, "key_username", username);
                    UserSession.getInstance().setToken(LoginActivity.this,result.getToken());
                    UserSession.getInstance().setPatient(result.getData());
                    EventBus.getDefault().post(new Flag(true));
                    // Only after a login triggered by registration: it starts MainActivity and
                    // asks AppManager to finish an activity of that class, and then this screen
                    // closes.
                    if (fromRegister) {
                        startActivity(new Intent(LoginActivity.this,MainActivity.class));
                        AppManager.getInstance().finishActivity(MainActivity.class);
                    }
                    finish();
                }

                @Override
                public void onError(TxException exception) {
                    dialog.dismiss();
                    btnLogin.setEnabled(true);
                }
            };
            addCall(UserApi.loginPatient(username, password, callback));
        }
    }

    private void fetchRongToken(final DialogInterface dialog) {
        // The string data of the group status response is used as the chat connection token.
        addCall(GroupApi.getGroupStatus(new HttpCallback2<HttpResult<String>>(false) {
            @Override
            public void onSuccess(HttpResult<String> result) {
                connectRong(dialog, result.getData());
            }

            @Override
            public void onError(TxException exception) {
                showToast(exception.getDetailMessage());
                dialog.dismiss();
                btnLogin.setEnabled(true);
            }
        }));
    }

    private void connectRong(final DialogInterface dialog, final String token) {
        // 只在主进程中连接
        if (getApplicationInfo().packageName.equals(
                CustomApplication.getProcessName(getApplicationContext()))) {
            // The token is saved to the session only after the connection succeeds, and contact
            // loading starts only then.
            RongConnector.connectWithCallback(this, token, new RongConnector.ConnectListener() {
                @Override
                public void onConnected() {
                    UserSession.getInstance().setRongyunToken(token);
                    loadContacts(dialog);
                }

                @Override
                public void onFailed(TxException e) {
                    showToast(e.getDetailMessage());
                    dialog.dismiss();
                    btnLogin.setEnabled(true);
                }
            });
        }
    }

    private void loadContacts(final DialogInterface dialog) {
        // Reset before both requests start so that a count from an earlier attempt doesn't carry
        // over.
        pendingLoads = 0;
        addCall(ExpertApi.getExpertsByPage(0,new HttpCallback2<HttpResult<List<ExpertBean>>>(false) {
            @Override
            public void onSuccess(HttpResult<List<ExpertBean>> result) {
                ChatDataRepository.saveExperts(result.getData());
            }

            // The counter moves forward from onFinish, not onSuccess, while onError does nothing.
            // A failed load stores no data but still goes through the same onFinish path.
            @Override
            public void onFinish() {
                super.onFinish();
                onContactLoaded(dialog);
            }

            @Override
            public void onError(TxException exception) {
            }
        }));
        addCall(GroupApi.getGroups(new HttpCallback2<HttpResult<List<GroupBean>>>(false) {
            @Override
            public void onSuccess(HttpResult<List<GroupBean>> result) {
                ChatDataRepository.saveJoinedGroups(result.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                onContactLoaded(dialog);
            }

            @Override
            public void onError(TxException exception) {
            }
        }));
    }

    private void onContactLoaded(DialogInterface dialog) {
        // Each of the two loads calls this once, in either order. If experts finish first the
        // count becomes 1 and nothing happens; when groups finish the count becomes 2 and the
        // doctor main screen opens.
        pendingLoads++;
        // 讨论组和专家
        if (pendingLoads > 1) {
            showToast(R.string.login_success);
            dialog.dismiss();
            startActivity(new Intent(this, MainActivity_Doctor.class));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only doctors get the double-press exit; patients fall through to normal back handling.
        if (UserSession.isDoctor() && keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: presses at 0 s and 1.5 s. The first press shows the hint and records its
            // time; the second is 1500 ms later, not over 2000, so the app exits. A second press
            // at 2.5 s would only show the hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {// System.currentTimeMillis()当前手机时间
                // 如果是第一次返回键按下 或 两次点击间隔超过2秒则提示用户
                Toast.makeText(getApplicationContext(), R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // 退出程序
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                AppManager.getInstance().exitApp();
            }
            return true; // 返回true则屏蔽返回键
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Subscribe
    public void onRegisterEvent(RegisterEvent event) {
        // Set before doLogin so that the patient success callback sees it.
        fromRegister = true;
        edtUserId.setText(event.getUsername());
        edtPwd.setText(event.getPassword());
        // Goes through the same empty-field checks, dialog and request chain as tapping the login
        // button.
        doLogin();
    }

    @Subscribe
    public void onPasswordEvent(Sentinel event) {
        // A Sentinel event only empties both fields; it triggers no request.
        edtUserId.setText("");
        edtPwd.setText("");
    }
}
