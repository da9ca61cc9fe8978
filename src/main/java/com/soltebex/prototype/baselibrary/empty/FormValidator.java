/*
 * Validates form input through one shared instance. The check methods written here toast the
 * reason and return false on failure. The methods from isPhone onward delegate to ValidateUtils
 * and return its answer unchanged.
 */
package com.soltebex.prototype.baselibrary.empty;

import android.content.Context;
import android.text.TextUtils;

import com.soltebex.prototype.baselibrary.utils.ValidateUtils;
import com.soltebex.txutils.util.ToastUtils;

/**
 * Checks form fields; a failed check shows why and answers false.
 */
public class FormValidator {
    private static final FormValidator instance = new FormValidator();

    public static FormValidator getInstance() {
        return instance;
    }

    public boolean checkUserName(Context context, String userName) {
        // TextUtils.isEmpty treats null and an empty string alike, so both fail.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort(context, "请输入用户名");
            return false;
        }
        return true;
    }

    public boolean checkPassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(context, "请输入密码");
            return false;
        }
        return true;
    }

    public boolean checkPhone(Context context, String phone) {
        // The whole string must be 1 followed by ten digits: 12345678901 passes, while 1234567890
        // (ten digits) and 22345678901 fail; spaces or a country prefix also fail.
        if (phone == null || !phone.matches("1\\d{10}")) {
            ToastUtils.showShort(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    public boolean checkCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(context, "请输入验证码");
            return false;
        }
        return true;
    }

    public boolean checkPasswordSame(String password, String confirm) {
        // TextUtils.equals counts two nulls as equal, so this passes when both are null.
        if (!TextUtils.equals(password, confirm)) {
            ToastUtils.show("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /**
     * isPhone and validatePhone make the same ValidateUtils call; the rule applied is
     * ValidateUtils's own, not the pattern in checkPhone above.
     */
    public boolean isPhone(Context context, String phone) {
        return ValidateUtils.getInstance().checkPhone(context, phone);
    }

    public boolean validatePhone(Context context, String phone) {
        return ValidateUtils.getInstance().checkPhone(context, phone);
    }

    public boolean validateCode(Context context, String code) {
        return ValidateUtils.getInstance().checkCode(context, code);
    }

    public boolean checkName(Context context, String name) {
        return ValidateUtils.getInstance().verifyName(context, name);
    }

    public boolean checkIdCard(Context context, String idCard) {
        return ValidateUtils.getInstance().checkIdCard(context, idCard);
    }

    /**
     * ValidateUtils does the masking; this returns its result as is.
     */
    public String formatPhone(String phone) {
        return ValidateUtils.maskPhone(phone);
    }

    public String hideIdCardNumber(String idCard) {
        return ValidateUtils.maskIdCard(idCard);
    }

    /**
     * The static checks take no Context and return only ValidateUtils's answer.
     */
    public static boolean isPhone(String phone) {
        return ValidateUtils.isPhone(phone);
    }

    public static boolean isChineseName(String name) {
        return ValidateUtils.isChineseName(name);
    }

    public static boolean isEmail(String email) {
        return ValidateUtils.isEmail(email);
    }

    public static boolean isDate(String date) {
        return ValidateUtils.isDate(date);
    }
}
