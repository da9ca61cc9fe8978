package com.soltebex.prototype.common.util;

import com.soltebex.txutils.UserManager;

/**
 * What the screens need to know of the signed-in account.
 */
public class AccountUtil {
    /**
     * The id of the signed-in doctor or patient.
     */
    public static String getUserId() {
        return UserManager.isDoctor() ? UserManager.getDoctor().getId_() : UserManager.getUser().getId_();
    }

    /**
     * The department (company) the signed-in patient manages, for 我的团队.
     */
    public static String getDepartmentId() {
        return UserManager.getUser().getDepartmentId();
    }

    /**
     * The signed-in patient's points.
     */
    public static int getPoints() {
        return UserManager.getUser().getTotalPointNum();
    }
}
