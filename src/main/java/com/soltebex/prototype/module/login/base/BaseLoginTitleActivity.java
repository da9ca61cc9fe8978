/*
 * Title-bar base that makes setup depend on login. prepareInit runs the parent's setup only if
 * login is not required or UserSession reports a logged-in user. Otherwise ensureLogin shows a
 * toast, opens LoginActivity and finishes this screen.
 */
package com.soltebex.prototype.module.login.base;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.txutils.UserSession;

public abstract class BaseLoginTitleActivity extends BaseTitleActivity {

    /**
     * This class has no setter for the flag, so it stays true and every subclass goes through the
     * login check.
     */
    private boolean loginRequired = true;

    @Override
    protected void prepareInit() {
        if (loginRequired && !ensureLogin()) {
            return;
        }
        super.prepareInit();
    }

    /**
     * 判断登录，未登录则跳转至登录界面
     *
     * @return true: 已登录 ， false: 未登陆
     */
    protected boolean ensureLogin() {
        if (!UserSession.isLoggedIn()) {
            showToast(getString(R.string.login_first));
            LoginActivity.start(this);
            finish();
            return false;
        }
        return true;
    }

}
