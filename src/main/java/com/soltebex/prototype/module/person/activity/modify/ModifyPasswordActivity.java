/*
 * Lets the user change their password. Three bound fields feed validateInput, and the title bar's
 * right text view acts as the submit button. A tap that passes validation reaches submit, which
 * checks again, hides the keyboard and calls changePassword. changePassword sends the old and new
 * values through PatientService.modifyPassword, and the screen closes only when that succeeds.
 */
package com.soltebex.prototype.module.person.activity.modify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.service.PatientService;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.EncryptUtils;
import com.soltebex.txutils.util.InputUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.regex.Pattern;

public class ModifyPasswordActivity extends BaseTitleActivity {
    /**
     * Left package-private because ModifyPasswordActivity_ViewBinding assigns these fields
     * directly; making them private would break that assignment.
     */
    @BindView(R.id.etOld)
    CleanableEditText etOld;
    @BindView(R.id.etNew)
    CleanableEditText etNew;
    @BindView(R.id.etConfirm)
    CleanableEditText etConfirm;


    @Override
    public int getViewByXml() {
        return R.layout.person_activity_change_password;
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.person_title_change_password);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setRightVisibility(false, true, false);
        getRightTextView().setText("完成");
        getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.theme_black));
        // validateInput runs here and again inside submit; both passes read the same field text,
        // so the second returns the same result.
        getRightTextView().setOnClickListener(v -> {
            if (validateInput()) {
                submit();
            }
        });
    }

    private void submit() {
        if (validateInput()) {
            InputUtils.hideSoftInput(getCurrentFocus(), this);
            changePassword();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: old empty, new
     * empty, new length, space, CJK characters, confirmation empty, mismatch, new equal to old.
     */
    private boolean validateInput() {
        String oldPwd = etOld.getText().toString();
        String newPwd = etNew.getText().toString();
        String confirmPwd = etConfirm.getText().toString();

        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.show(getString(R.string.modify_pwd_empty_old));
            return false;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.show(getString(R.string.modify_pwd_empty_new));
            return false;
        }
        // Length is counted in UTF-16 chars: "abcde" (5) fails, "abcdef" (6) passes, 20 passes, 21
        // fails.
        if (newPwd.length() < 6 || newPwd.length() > 20) {
            ToastUtils.show(getString(R.string.modify_pwd_length_pwd));
            return false;
        }

        // contains(" ") matches the U+0020 space only.
        if (newPwd.contains(" ")) {
            ToastUtils.show(getString(R.string.modify_pwd_contain_blank));
            return false;
        }


        // Pattern.matches needs the whole string to match, so a single character in U+4E00–U+9FA5
        // anywhere rejects it, e.g. "ab中cd1"; empty input never reaches here.
        if (!Pattern.matches("[^\\u4e00-\\u9fa5]+", newPwd)) {
            ToastUtils.show(getString(R.string.modify_pwd_chinese_pwd));
            return false;
        }



        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showRes(this, R.string.hint_new_pwd_confirm);
            return false;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showRes(this, R.string.modify_pwd_check_confirm);
            return false;
        }
        if (oldPwd.equals(newPwd)) {
            ToastUtils.showRes(this, R.string.modify_pwd_same);
            return false;
        }
        return true;
    }

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }

    /**
     * Re-reads the fields rather than taking values from validateInput, so it relies on validation
     * having passed; the confirm field is not sent.
     */
    private void changePassword() {
        String oldPwd = etOld.getText().toString();
        String newPwd = etNew.getText().toString();
        // When this is true, old and new passwords each go through EncryptUtils.encrypt twice, the
        // same way, before being passed to modifyPassword.
        if (UserManager.isEncryptPassword()) {
            oldPwd = EncryptUtils.encrypt(EncryptUtils.encrypt(oldPwd));
            newPwd = EncryptUtils.encrypt(EncryptUtils.encrypt(newPwd));
        }
        // On success a toast is shown and the screen finishes; on error only the exception message
        // is shown and the form stays open.
        addCallList(PatientService.modifyPassword(oldPwd, newPwd, new HttpCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                toast("密码修改成功");
                finish();
            }

            @Override
            public void onError(TxException e) {
                toast(e.getMessage());
            }
        }));
    }
}
