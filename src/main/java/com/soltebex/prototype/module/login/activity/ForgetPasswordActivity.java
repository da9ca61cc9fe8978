/*
 * Screen for resetting a password: the user enters a phone number, requests a verification code,
 * then types the code and a new password. The phone number is validated before a code is
 * requested. A SendCodeTimer then runs a 60-second countdown on the code button while
 * CodeApi.sendCode is in flight. Only a successful send sets codeSent, and checkInput refuses to
 * go on until it is set. Both buttons are throttled so that only the first click in any 2-second
 * window is handled. The phone, password and code fields hold the latest values read from the
 * inputs.
 */
package com.soltebex.prototype.module.login.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.empty.FormValidator;
import com.soltebex.prototype.module.login.countdown.SendCodeTimer;
import com.soltebex.txutils.network.api.CodeApi;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ForgetPasswordActivity extends BaseTitleActivity {
    protected ImageView toggleButton;
    protected Button submitButton;
    protected EditText phoneInput;
    protected EditText codeInput;
    protected EditText passwordInput;
    protected TextView codeButton;

    /**
     * It is never reset once set, so one successful send unlocks submission for the rest of this
     * activity's life.
     */
    private boolean codeSent = false;
    /**
     * Written by the code-button handler and by checkInput; sendVerifyCode reads it, so it must be
     * filled before that call.
     */
    private String phone;
    private String password;
    private String code;

    @Override
    protected String getTitle2() {
        return getString(R.string.login_reset_password);
    }

    @Override
    public void initViews() {
        phoneInput = (EditText) findViewById(R.id.etUsername);
        codeInput = (EditText) findViewById(R.id.etCode);
        passwordInput = (EditText) findViewById(R.id.etPassword);
        codeButton = (TextView) findViewById(R.id.tvCode);
        submitButton = (Button) findViewById(R.id.btnSubmit);
        toggleButton = (ImageView) findViewById(R.id.ivToggle);

        // The tag records whether the password is masked (true = masked), and each click flips it
        // along with the icon and the transformation method.
        toggleButton.setTag(true);
        toggleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ((Boolean) toggleButton.getTag()) {
                    toggleButton.setTag(false);
                    toggleButton.setImageResource(R.drawable.ic_eye_open);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    toggleButton.setTag(true);
                    toggleButton.setImageResource(R.drawable.ic_eye_close);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back after the last character once the display mode changes, so
                // typing continues at the end.
                passwordInput.setSelection(passwordInput.getText().length());

            }
        });
        // throttleFirst lets the first click through and drops the rest for 2 seconds, so a double
        // tap sends only one request.
        com.jakewharton.rxbinding.view.RxView.clicks(codeButton).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Disabled at once. It is enabled again if the phone fails validation or
                        // the send fails, and otherwise the timer re-enables it when the countdown
                        // ends.
                        codeButton.setEnabled(false);
                        phone = phoneInput.getText().toString();
                        if (!FormValidator.getInstance().checkPhone(ForgetPasswordActivity.this, phone)) {
                            codeButton.setEnabled(true);
                            return;
                        }

                        // 60000 ms in total with 1000 ms ticks gives a countdown of about 60
                        // one-second steps shown on this button.
                        SendCodeTimer timer = new SendCodeTimer(codeButton, 60000, 1000);
                        timer.start();
                        // Runs after the timer has started, and uses the phone value just read
                        // above.
                        sendVerifyCode();
                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(submitButton).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submit();
                    }
                });
    }

    private void sendVerifyCode() {
        CodeApi.sendCode(phone, "2", new HttpCallback2<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                showToast(getString(R.string.login_code_send_success));
                // The timer's next tick overwrites this label with the countdown text, so it shows
                // only briefly.
                codeButton.setText(R.string.login_code_already_sent);
                codeSent = true;

            }

            @Override
            public void onError(TxException exception) {
                // Lets the user request a code again after a failed send.
                codeButton.setEnabled(true);
            }
        });
    }

    private void submit() {
        checkInput(phoneInput, passwordInput, codeInput);
    }

    /**
     * Reads all three inputs into the fields first, then checks the phone, then that a code was
     * sent, then the code and the password. The first failing check stops the method and returns
     * false.
     */
    private boolean checkInput(EditText editPhone, EditText editPassword, EditText editCode) {
        phone = editPhone.getText().toString();
        password = editPassword.getText().toString();
        code = editCode.getText().toString();

        if (!FormValidator.getInstance().checkPhone(this, phone)) {
            return false;
        }
        if (!codeSent) {
            // Only this check shows its own message here; the other checks are left to
            // FormValidator, which is given this activity.
            showToast("请先获取验证码");
            return false;
        }
        if (!FormValidator.getInstance().checkCode(this, code)
                || !FormValidator.getInstance().checkPassword(this, password)) {
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_forget_password;
    }

    @Override
    public void initData() {
    }
}
