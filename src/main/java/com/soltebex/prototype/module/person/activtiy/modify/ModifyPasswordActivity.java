/*
 * Screen for changing the password, with the title bar's right-hand text acting as the submit
 * control. A tap runs validateInput, which checks the three fields in a fixed order and shows a
 * toast for the first rule broken. If validation passes, submit checks again, hides the keyboard
 * and calls modifyPassword. modifyPassword reads the old and new text, encrypts each twice only
 * when the session is a doctor's, and sends them through UserApi.resetPassword. Success shows a
 * toast and closes the screen, and an error toasts the exception message.
 */
package com.soltebex.prototype.module.person.activtiy.modify;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.EncryptUtils;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.regex.Pattern;

public class ModifyPasswordActivity extends BaseTitleActivity {

    @BindView(R.id.etOld)
    CleanableEditText etOld;
    @BindView(R.id.etNew)
    CleanableEditText etNew;
    @BindView(R.id.etConfirm)
    CleanableEditText etConfirm;
    /**
     * Takes no extras; the screen starts with all three fields empty.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,ModifyPasswordActivity.class));
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.person_title_change_password);
    }
    @Override
    public void initView() {
        setRightVisibility(false,true,false);
        getRightTextView().setText("完成");
        getRightTextView().setTextColor(ContextCompat.getColor(this,R.color.theme_black));
        // The tap validates first, so submit() is only reached with input that already passed
        // every rule.
        getRightTextView().setOnClickListener(view -> {
            if (validateInput()) {
                submit();
            }
        });
    }
    @Override
    public void initData() {

    }
    private void submit() {
        // This is the second validateInput call on the same input; the fields cannot change
        // between the two, so it passes again and the toasts in validateInput fire at most once
        // per tap.
        if (validateInput()) {
            KeyboardUtils.hideKeyboard(getCurrentFocus(), this);
            modifyPassword();
        }
    }
    private void modifyPassword(){
        // The confirm field is not read here because validateInput has already required it to
        // equal the new password.
        String passOld = etOld.getText().toString();
        String passNew = etNew.getText().toString();
        // both passwords are encoded twice before sending
        if (UserSession.isDoctor()) {
            passOld = EncryptUtils.encrypt(EncryptUtils.encrypt(passOld));
            passNew = EncryptUtils.encrypt(EncryptUtils.encrypt(passNew));
        }

        addCallList(UserApi.resetPassword(passOld, passNew, new HttpCallback2<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> entity) {
                showToast("密码修改成功");
                finish();
            }
            @Override
            public void onError(TxException e) {
                showToast(e.getMessage());
            }
        }));
    }

    /**
     * The checks run top to bottom and stop at the first failure. For example, new password "abc
     * 1234" (8 chars) passes the empty and length checks, then fails at the blank check.
     */
    private boolean validateInput() {
        String oldPass = etOld.getText().toString();
        String newPass = etNew.getText().toString();
        String confirmPass = etConfirm.getText().toString();
        if (TextUtils.isEmpty(oldPass)) {
            ToastUtils.showToast(getString(R.string.modify_pwd_empty_old));
            return false;
        } else if (TextUtils.isEmpty(newPass)) {
            ToastUtils.showToast(getString(R.string.modify_pwd_empty_new));
            return false;
        } else if (newPass.length() < 6 || newPass.length() > 20) {
            ToastUtils.showToast(getString(R.string.modify_pwd_length_pwd));
            return false;
        } else if (newPass.contains(" ")) {
            ToastUtils.showToast(getString(R.string.modify_pwd_contain_blank));
            return false;
        } else if (!Pattern.matches("[^\\u4e00-\\u9fa5]+", newPass)) {
            ToastUtils.showToast(getString(R.string.modify_pwd_chinese_pwd));
            return false;
        } else if (TextUtils.isEmpty(confirmPass)) {
            ToastUtils.showToast(this, R.string.hint_new_pwd_confirm);
            return false;
        } else if (!newPass.equals(confirmPass)) {
            ToastUtils.showToast(this, R.string.modify_pwd_check_confirm);
            return false;
        } else if (oldPass.equals(newPass)) {
            ToastUtils.showToast(this, R.string.modify_pwd_same);
            return false;
        } else {
            return true;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.person_activity_change_password;
    }
}
