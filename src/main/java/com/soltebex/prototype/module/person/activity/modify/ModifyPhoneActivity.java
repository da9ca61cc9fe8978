/*
 * Runs a phone-number flow in three modes chosen by the "type" extra: 0 plain entry, 1 a locked,
 * pre-filled number, 2 entry of a replacement number. The code button validates the number, asks
 * VerifyCodeService to send a code and starts a countdown on itself. The commit button checks the
 * form, or in mode 1 verifies the code with the server. A verified mode 1 screen opens a fresh
 * mode 2 screen and closes itself, and codeSent, set only by a successful send, gates both submit
 * paths.
 */
package com.soltebex.prototype.module.person.activity.modify;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.validator.InputValidator;
import com.soltebex.prototype.common.widget.timer.VerifyCodeTimer;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.api.CodeApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.InputUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ModifyPhoneActivity extends BaseLoginTitleActivity {
    /**
     * Only modes 0 and 1 have constants; mode 2 is passed as a bare 2 from verifyCode.
     */
    public static final int TYPE_BIND_FIRST = 0, TYPE_CHECK_OLD = 1;
    @BindView(R.id.cet_phone)
    CleanableEditText cetPhone;
    @BindView(R.id.cet_code)
    CleanableEditText cetCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private int type;
    private String title;
    private VerifyCodeTimer countDownTimer;

    /**
     * Set only on a successful send and never reset, so one sent code unlocks submit for the life
     * of this screen.
     */
    private boolean codeSent = false;

    @Override
    protected String getTitle2() {
        return title;
    }

    @Override
    public int getViewByXml() {
        return R.layout.person_activity_change_phone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // A missing extra gives 0; values outside 0–2 match no case, leaving title null and the
        // views as laid out.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                title = "账号绑定";
                tvTip.setVisibility(View.INVISIBLE);
                break;
            case 1:
                title = "原手机号验证";
                // Mode 1 shows the number formatted and disables the field, so the number being
                // verified cannot be edited.
                cetPhone.setText(InputValidator.getInstance().formatPhone(getPhone()));
                cetPhone.setEnabled(false);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("为了确保账户安全，更换手机号前，需要验证原手机号");
                btnCommit.setText("验证");
                break;
            case 2:
                title = "更换手机号";
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("重新绑定后，原手机号将不能作为登录凭证");
                cetPhone.setHint("请输入您新绑定的手机号");
                break;
        }
        com.jakewharton.rxbinding.view.RxView.clicks(tvCode)
                .throttleFirst(2, TimeUnit.SECONDS) //防止两次点击
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Disabled before any check so a tap during the request cannot start
                        // another; it is re-enabled here only when the phone check fails,
                        // otherwise sendCode's onError restores it.
                        tvCode.setEnabled(false);
                        String phone = getPhone();
                        if (!InputValidator.getInstance().checkPhone(ModifyPhoneActivity.this, phone)) {
                            tvCode.setEnabled(true);
                            return;
                        }
                        // Modes 0 and 2 (a number to bind) send code type "4"; mode 1 sends "5",
                        // the type verifyCode checks against.
                        switch (type) {
                            case 0:
                            case 2:
                                sendCode("4", phone);
                                break;
                            case 1:
                                sendCode("5", phone);
                                break;
                        }
                        // Built with 60 * 1000 = 60000 ms total and a 1000 ms step, and started
                        // right after the request is issued without waiting for the reply; onError
                        // cancels it.
                        countDownTimer = new VerifyCodeTimer(tvCode, 60 * 1000, 1000);
                        countDownTimer.start();
                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(btnCommit)
                .throttleFirst(2, TimeUnit.SECONDS) //防止两次点击
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        InputUtils.hideSoftInput(cetPhone, ModifyPhoneActivity.this);
                        InputUtils.hideSoftInput(cetCode, ModifyPhoneActivity.this);
                        // Mode 1 verifies with the server; every other mode, including 2, goes to
                        // checkInputs.
                        switch (type) {
                            default:
                                checkInputs();
                                break;
                            case 1:
                                verifyCode();
                                break;
                        }
                    }
                });
    }

    /**
     * Reads the editable field, trimmed; checks stop at the first failure: number, then that a
     * code was sent, then the code format.
     */
    private void checkInputs() {
        String phone = cetPhone.getText().toString().trim();
        String code = cetCode.getText().toString().trim();
        if (!InputValidator.getInstance().checkPhone(this, phone)) {
            return;
        }
        if (!codeSent) {
            toast("请先获取验证码");
            return;
        }
        if (!InputValidator.getInstance().checkCode(this, code)) {
            return;
        }
        btnCommit.setEnabled(false);
    }

    /** In mode 1 the signed-in patient's own number; otherwise the number typed. */
    private String getPhone() {
        return type == 1 ? UserManager.getPatient().getMobileNO() : cetPhone.getText().toString().trim();
    }

    private void sendCode(String codeType, String phone) {
        if (!InputValidator.getInstance().checkPhone(this, phone)) {
            return;
        }
        // On success the button label changes and codeSent is set; on failure the countdown is
        // cancelled and the button is enabled with its default label.
        addCallList(CodeApi.sendCode(phone, codeType, new HttpCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                toast(getString(R.string.login_code_send_success));
                tvCode.setText(R.string.login_code_already_sent);
                codeSent = true;
            }

            @Override
            public void onError(TxException e) {
                countDownTimer.cancel();
                tvCode.setEnabled(true);
                tvCode.setText("获取验证码");
                ToastUtils.show(e.getDetailMessage());
            }
        }));
    }

    /**
     * Takes the number from getPhone, not from the field, which in mode 1 holds formatted text.
     */
    private void verifyCode() {
        String phone = getPhone();
        String code = cetCode.getText().toString().trim();
        if (!InputValidator.getInstance().checkPhone(this, phone)) {
            return;
        }
        if (!codeSent) {
            toast("请先获取验证码");
            return;
        }
        if (!InputValidator.getInstance().checkCode(this, code)) {
            return;
        }
        // Commit stays disabled for the round trip and is re-enabled only on error; on success
        // this screen is replaced by a mode 2 instance.
        btnCommit.setEnabled(false);
        addCallList(CodeApi.verifyCode(phone, code, "5", new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                toast("验证通过");
                ModifyPhoneActivity.newInstance(ModifyPhoneActivity.this, 2);
                finish();
            }

            @Override
            public void onError(TxException e) {
                btnCommit.setEnabled(true);
                ToastUtils.show(e.getDetailMessage());
            }
        }));
    }

    public static void newInstance(Context context, int type) {
        context.startActivity(new Intent(context, ModifyPhoneActivity.class)
                .putExtra("type", type));
    }

}
