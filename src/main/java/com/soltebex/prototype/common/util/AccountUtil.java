package com.soltebex.prototype.common.util;

import com.soltebex.txutils.UserManager;

/**
 * What the screens need to know of the signed-in account.
 */
public class AccountUtil {
    /**
     * The id of the signed-in doctor or patient; null for a guest.
     */
    public static String getUserId() {
        if (UserManager.isDoctor()) {
            return UserManager.getDoctor() == null ? null : UserManager.getDoctor().getId_();
        }
        return UserManager.getUser() == null ? null : UserManager.getUser().getId_();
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
