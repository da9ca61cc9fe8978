/*
 * One screen serves three phone steps, chosen by the "type" intent extra. initView sets the title,
 * tip and hint for that step. It also wires throttled clicks: the code button sends an SMS code
 * (type "4" or "5") and starts a 60-second countdown, and the commit button runs
 * verifyOriginalPhone for step 1 or bindNewPhone otherwise. codeSent is set only by a successful
 * send and gates both commit paths. After a successful step-1 verification, this activity is
 * started again with type 2 and the current one finishes.
 */
package com.soltebex.prototype.module.person.activtiy.modify;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.empty.FormValidator;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.login.countdown.SendCodeTimer;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.api.CodeApi;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.concurrent.TimeUnit;

public class ModifyPhoneActivity extends BaseLoginTitleActivity {
    @BindView(R.id.cet_phone)
    CleanableEditText cetPhone;
    @BindView(R.id.cet_code)
    CleanableEditText cetCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private int phoneType;// 0 手机号绑定状态  1 手机号验证状态  2 新手机号验证状态
    /**
     * Assigned in initView and returned by getTitle2. It stays null for any type other than 0, 1
     * or 2.
     */
    private String pageTitle;
    /**
     * Replaced by a new timer on every code request; onError cancels whichever timer was assigned
     * last.
     */
    private SendCodeTimer countDownTimer;
    /**
     * Only a successful send sets this to true, and nothing in this class sets it back to false.
     */
    private boolean codeSent = false;

    @Override
    protected String getTitle2() {
        return pageTitle;
    }

    /**
     * Pass 0, 1 or 2; initView reads the extra with a default of 0.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, ModifyPhoneActivity.class)
                .putExtra("type", type));
    }

    @Override
    public void initView() {
        // A missing extra yields 0, the binding step.
        phoneType = getIntent().getIntExtra("type", 0);

        switch (phoneType) {
            case 0:
                pageTitle = "账号绑定";
                // INVISIBLE keeps the tip's space in the layout, so the form sits at the same
                // position in every step.
                tvTip.setVisibility(View.INVISIBLE);
                break;
            case 1:
                pageTitle = "原手机号验证";
                // getPhone() is the signed-in patient's number, shown masked.
                cetPhone.setText(FormValidator.getInstance().formatPhone(getPhone()));
                // The field is disabled, so step 1 can only use the session number. The code and
                // verify paths read getPhone() rather than this formatted text.
                cetPhone.setEnabled(false);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("为了确保账户安全，更换手机号前，需要验证原手机号");
                btnCommit.setText("验证");
                break;
            case 2:
                pageTitle = "更换手机号";
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("重新绑定后，原手机号将不能作为登录凭证");
                cetPhone.setHint("请输入您新绑定的手机号");
                break;
            default:
                break;
        }

        // throttleFirst passes the first click and drops the rest for 2 seconds. With clicks at 0
        // s, 1 s and 2.5 s, only the 0 s and 2.5 s clicks are handled.
        com.jakewharton.rxbinding.view.RxView.clicks(tvCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Disabling first blocks a second request while this one is handled. The
                        // button is re-enabled when the phone is invalid or when sending fails.
                        tvCode.setEnabled(false);
                        // Step 1 sends to the session number, not to the field's displayed text;
                        // the other steps use the trimmed number the user typed.
                        String phone = phoneType == 1 ? getPhone() : cetPhone.getText().toString().trim();
                        if (!FormValidator.getInstance().validatePhone(ModifyPhoneActivity.this, phone)) {
                            tvCode.setEnabled(true);
                            return;
                        }
                        // Code type "4" is sent for steps 0 and 2 (a number to bind) and "5" for
                        // step 1.
                        if (phoneType == 0 || phoneType == 2) {
                            sendVerifyCode("4", phone);
                        }
                        if (phoneType == 1) {
                            sendVerifyCode("5", phone);
                        }
                        switch (phoneType) {
                            case 1:

                                break;
                            case 2:

                                break;
                            default:
                                break;
                        }

                        // The timer starts before the request returns; onError cancels it
                        // through this field, so it must be assigned before any failure can
                        // arrive.
                        countDownTimer = new SendCodeTimer(tvCode, 60000, 1000);
                        countDownTimer.start();
                    }
                });

        // The commit button uses the same 2-second throttle, so rapid taps submit at most once per
        // window.
        com.jakewharton.rxbinding.view.RxView.clicks(btnCommit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Both fields are passed because either one may hold the focus when commit
                        // is tapped.
                        KeyboardUtils.hideKeyboard(cetPhone, ModifyPhoneActivity.this);
                        KeyboardUtils.hideKeyboard(cetCode, ModifyPhoneActivity.this);

                        // Steps 0 and 2 both enter a number to bind, so they share bindNewPhone.
                        if (phoneType == 1) {
                            verifyOriginalPhone();
                        } else {
                            bindNewPhone();
                        }

                    }
                });
    }

    /**
     * type is the code purpose string that the caller chose by step. The phone is validated again
     * here, and nothing is sent if it fails.
     */
    private void sendVerifyCode(String type, String phone) {
        if (FormValidator.getInstance().validatePhone(this, phone)) {
            addCallList(CodeApi.sendCode(phone, type, new HttpCallback2<HttpResult>(this) {
                @Override
                public void onSuccess(HttpResult entity) {
                    showToast(getString(R.string.login_code_send_success));
                    tvCode.setText(R.string.login_code_already_sent);
                    codeSent = true;
                }

                @Override
                public void onError(TxException e) {
                    // Stops the countdown started in the click handler and restores the button so
                    // the user can request again.
                    countDownTimer.cancel();
                    tvCode.setEnabled(true);
                    tvCode.setText("获取验证码");
                    ToastUtils.showToast(e.getDetailMessage());
                }
            }));
        }
    }

    /**
     * The checks run in order: session phone format, whether a code was sent, then code format.
     * Only after all three pass is the commit button disabled until onError re-enables it.
     */
    private void verifyOriginalPhone() {
        String phone = getPhone();
        String verifyCode = cetCode.getText().toString().trim();

        if (!FormValidator.getInstance().validatePhone(this, phone)) {
            return;
        }
        if (!codeSent) {
            showToast("请先获取验证码");
            return;
        }
        if (!FormValidator.getInstance().validateCode(this, verifyCode)) {
            return;
        }
        btnCommit.setEnabled(false);

        // Uses purpose "5", the same value used to send the code in step 1.
        addCallList(CodeApi.verifyCode(phone, verifyCode, "5", new HttpCallback2<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult entity) {
                showToast("验证通过");
                // Finishing after starting step 2 removes this screen from the back stack, so Back
                // from step 2 does not return to the verified step.
                ModifyPhoneActivity.start(ModifyPhoneActivity.this, 2);
                finish();
            }

            @Override
            public void onError(TxException e) {
                btnCommit.setEnabled(true);
                ToastUtils.showToast(e.getDetailMessage());
            }
        }));
    }

    /**
     * Same checks as verifyOriginalPhone, but the number comes from the editable field rather than
     * the session.
     */
    private void bindNewPhone() {
        String phone = cetPhone.getText().toString().trim();
        String verifyCode = cetCode.getText().toString().trim();

        if (!FormValidator.getInstance().validatePhone(this, phone)) {
            return;
        }
        if (!codeSent) {
            showToast("请先获取验证码");
            return;
        }
        if (!FormValidator.getInstance().validateCode(this, verifyCode)) {
            return;
        }
        btnCommit.setEnabled(false);
    }

    /**
     * Always reads the signed-in patient's mobile number from UserSession.
     */
    private String getPhone() {
        return UserSession.getPatient().getMobileNO();
    }
    @Override
    public void initData() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.person_activity_change_phone;
    }
}
