/*
 * Wraps the single ValidateUtils instance: each check method forwards to the matching
 * ValidateUtils check, which shows a toast when it fails, and the two format methods return masked
 * text.
 */
package com.soltebex.prototype.baselibrary.validator;

import android.content.Context;

import com.soltebex.prototype.baselibrary.utils.ValidateUtils;

/**
 * The checks of the profile forms; a failed check shows why and answers false. The rules are
 * those of {@link ValidateUtils}.
 */
public class InputValidator {
    private static final InputValidator instance = new InputValidator();

    public static InputValidator getInstance() {
        return instance;
    }

    /**
     * The rule is verifyName's: empty text and a name that is not Chinese each get their own
     * toast.
     */
    public boolean checkName(Context context, String name) {
        return ValidateUtils.getInstance().verifyName(context, name);
    }

    public boolean checkIdCard(Context context, String idCard) {
        return ValidateUtils.getInstance().checkIdCard(context, idCard);
    }

    public boolean checkPhone(Context context, String phone) {
        return ValidateUtils.getInstance().checkPhone(context, phone);
    }

    /**
     * Another name for checkPhone; an empty number gets the same toast as a wrong one, because
     * checkPhone has no separate empty case.
     */
    public boolean validatePhone(Context context, String phone) {
        return checkPhone(context, phone);
    }

    public boolean checkCode(Context context, String code) {
        return ValidateUtils.getInstance().checkCode(context, code);
    }

    public String formatPhone(String phone) {
        return ValidateUtils.maskPhone(phone);
    }

    public String formatIdCard(String idCard) {
        return ValidateUtils.maskIdCard(idCard);
    }
}
