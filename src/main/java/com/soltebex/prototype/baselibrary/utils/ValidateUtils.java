package com.soltebex.prototype.baselibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import com.soltebex.txutils.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The form rules: the static is* methods answer only; the check methods of the instance also show
 * why a value fails.
 */
public class ValidateUtils {
    private static final ValidateUtils instance = new ValidateUtils();
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static ValidateUtils getInstance() {
        return instance;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * Two to fifteen Chinese characters, a middle dot allowed inside (as in transliterated names).
     */
    public static boolean isChineseName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{0,13}[\\u4e00-\\u9fa5]");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * A date "yyyy-MM-dd" that exists in the calendar.
     */
    public static boolean isDate(String date) {
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * A second-generation ID number: 17 digits whose first six do not start with 0, a birth date
     * that exists and is not in the future, and the check character (0-9 or X) of the standard
     * weighting.
     */
    public static boolean isIdCard(String idCard) {
        if (idCard == null || !idCard.matches("[1-9]\\d{16}[\\dXx]")) {
            return false;
        }
        String birth = idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
        if (!isDate(birth)) {
            return false;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birth);
            if (date.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    public boolean verifyName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(context, "请输入姓名");
            return false;
        }
        if (!isChineseName(name)) {
            ToastUtils.showShort(context, "请输入正确的姓名");
            return false;
        }
        return true;
    }

    public boolean checkIdCard(Context context, String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort(context, "请输入身份证号码");
            return false;
        }
        if (!isIdCard(idCard)) {
            ToastUtils.showShort(context, "请输入正确的身份证号码");
            return false;
        }
        return true;
    }

    public boolean checkPhone(Context context, String phone) {
        if (!isPhone(phone)) {
            ToastUtils.showShort(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    public boolean checkCode(Context context, String code) {
        if (code == null || !code.matches("\\d{4,6}")) {
            ToastUtils.showShort(context, TextUtils.isEmpty(code) ? "请输入验证码" : "请输入正确的验证码");
            return false;
        }
        return true;
    }

    /**
     * The number with its middle four digits hidden: "13812345678" shows as "138****5678". Text
     * shorter than 11 characters comes back as given.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The ID number with all but its first and last four characters hidden.
     */
    public static String maskIdCard(String idCard) {
        if (idCard == null || idCard.length() < 9) {
            return idCard;
        }
        StringBuilder masked = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(idCard.substring(idCard.length() - 4)).toString();
    }
}
