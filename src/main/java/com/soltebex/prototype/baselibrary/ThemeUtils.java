/*
 * Picks the doctor or patient theme colour resource from the current user session.
 */
package com.soltebex.prototype.baselibrary;

import com.soltebex.txutils.UserSession;

/**
 * @Description 页面主题
 */

public class ThemeUtils {
    public static int getThemeColor() {
        return UserSession.isDoctor() ? R.color.theme_doctor : R.color.theme_patient;
    }
}
