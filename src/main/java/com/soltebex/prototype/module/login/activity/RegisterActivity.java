/*
 * Registration screen: a user name, a new password and a confirmation of it. Each password field
 * has an eye icon that switches masking on and off. The register button is throttled, hides the
 * keyboard, and checks the name, the password rules and that the two passwords match before
 * calling UserApi.registerAccount. On success the name is saved as the last username, a
 * RegisterEvent with the credentials is posted for the login screen, and this screen closes. On
 * failure the error message is shown and the button is enabled again.
 */
package com.soltebex.prototype.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.baselibrary.empty.FormValidator;
import com.soltebex.prototype.baselibrary.flags.RegisterEvent;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils.util.SpUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.ivToggleNew)
    ImageView ivToggleNew;
    @BindView(R.id.ivToggleConfirm)
    ImageView ivToggleConfirm;
    @BindView(R.id.edtUserName)
    CleanableEditText edtUserName;
    @BindView(R.id.edtPwdNew)
    CleanableEditText edtPwdNew;
    @BindView(R.id.edtPwdConfirm)
    CleanableEditText edtPwdConfirm;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    /**
     * Filled by checkInput and read later by doRegister and its callback, so checkInput must run
     * before the request.
     */
    private String phone, password;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    public void initViews() {
        // Tag true means the new password is masked; each click flips the tag, the icon and the
        // transformation together.
        ivToggleNew.setTag(true);
        ivToggleNew.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ((Boolean) ivToggleNew.getTag()) {
                    ivToggleNew.setTag(false);
                    ivToggleNew.setImageResource(R.drawable.ic_eye_open);
                    edtPwdNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivToggleNew.setTag(true);
                    ivToggleNew.setImageResource(R.drawable.ic_eye_close);
                    edtPwdNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                edtPwdNew.setSelection(edtPwdNew.getText().length());
            }
        });
        // Same toggle logic as above, applied to the confirmation field with its own tag.
        ivToggleConfirm.setTag(true);
        ivToggleConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ((Boolean) ivToggleConfirm.getTag()) {
                    ivToggleConfirm.setTag(false);
                    ivToggleConfirm.setImageResource(R.drawable.ic_eye_open);
                    edtPwdConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivToggleConfirm.setTag(true);
                    ivToggleConfirm.setImageResource(R.drawable.ic_eye_close);
                    edtPwdConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Keeps the cursor at the end of the confirmation text after switching modes.
                edtPwdConfirm.setSelection(edtPwdConfirm.getText().length());
            }
        });
        // Only the first click in each 2-second window is handled, which keeps rapid taps from
        // sending duplicate registrations.
        com.jakewharton.rxbinding.view.RxView.clicks(btnRegister).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The keyboard is hidden for each of the three fields, since any of them
                        // may hold focus.
                        KeyboardUtils.hideSoftInput(edtUserName, RegisterActivity.this);
                        KeyboardUtils.hideSoftInput(edtPwdNew, RegisterActivity.this);
                        KeyboardUtils.hideSoftInput(edtPwdConfirm, RegisterActivity.this);
                        doRegister();
                    }
                });

    }

    @OnClick({R.id.ll_content, R.id.tvLogin})
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.ll_content) {
            hideSoftKeyboard();
        } else if (id == R.id.tvLogin) {
            // Going back to login just closes this screen; nothing is posted.
            finish();
        }
    }

    private void doRegister() {
        if (!checkInput(edtUserName, edtPwdNew, edtPwdConfirm)) {
            return;
        }
        // Disabled while the request runs. Only onError enables it again, because on success the
        // screen finishes.
        btnRegister.setEnabled(false);
        addCall(UserApi.registerAccount(phone, password, new HttpCallback2<HttpResult<String>>(RegisterActivity.this, true) {
            @Override
            public void onSuccess(HttpResult<String> result) {
                showToast(RegisterActivity.this.getString(R.string.login_register_success));
                // Saved under the same key that LoginActivity reads to pre-fill its username
                // field.
                SpUtils.put(RegisterActivity.this, "key_username", phone);
                // LoginActivity subscribes to this event; it fills in both fields and starts a
                // login with them.
                EventBus.getDefault().post(new RegisterEvent(phone, password));
                finish();
            }

            @Override
            public void onError(TxException exception) {
                ToastUtils.show(exception.getDetailMessage());
                btnRegister.setEnabled(true);
            }
        }));
    }

    /**
     * Stores the name and password in fields, then checks the name, the password and the match in
     * that order. The first failure stops the method and returns false.
     */
    private boolean checkInput(EditText editUserName, EditText editPwdNew, EditText editPwdConfirm) {
        phone = editUserName.getText().toString();
        password = editPwdNew.getText().toString();
        String confirm = editPwdConfirm.getText().toString();
        if (!FormValidator.getInstance().checkUserName(this, phone)) {
            return false;
        }
        if (!FormValidator.getInstance().checkPassword(this, password)) {
            return false;
        }
        if (!FormValidator.getInstance().checkPasswordSame(password, confirm)) {
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_register;
    }

    @Override
    public void initData() {
    }
}
