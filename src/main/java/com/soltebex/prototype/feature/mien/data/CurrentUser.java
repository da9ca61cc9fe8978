/*
 * The signed-in user as the 风采 pages need it.
 */
package com.soltebex.prototype.feature.mien.data;

import com.soltebex.txutils.UserManager;

public final class CurrentUser {

    private CurrentUser() {
    }

    /**
     * The user's name, or "" when nobody is signed in.
     */
    public static String getName() {
        return UserManager.getUser() == null ? "" : UserManager.getUser().getName();
    }
}
