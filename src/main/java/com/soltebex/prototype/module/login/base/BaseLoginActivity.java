package com.soltebex.prototype.module.login.base;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.txutils.UserSession;

/**
 * 描述：
 * <p>需要登录的界面继承此Activity，若界面不需要登录即可访问，调用@link #setLoginRequired(false)
 */
public abstract class BaseLoginActivity extends BaseActivity {

    private boolean loginRequired = true;

    /**
     * The login check runs before super.prepareInit(), so when not logged in the base setup never
     * runs and the activity only finishes.
     */
    @Override
    protected void prepareInit() {
        // setLoginRequired must be called before prepareInit runs, or it has no effect on this
        // start.
        if (loginRequired && !ensureLogin()) {
            return;
        }
        super.prepareInit();
    }

    /**
     * 判断登录，未登录则跳转至登录界面
     *
     * @return true: 已登录 ， false: 未登陆
     * @see #setLoginRequired(boolean)
     */
    protected boolean ensureLogin() {
        // Side effects come in order: a toast, the login screen opened, then this activity closed.
        // Callers must stop using the activity when false is returned.
        if (!UserSession.isLoggedIn()) {
            showToast(getString(R.string.login_first));
            LoginActivity.start(this);
            finish();
            return false;
        }
        return true;
    }

    /**
     * To confirm the current Activity is required login or not
     * if the current Activity is required login, Called {@link #ensureLogin}.
     *
     * @param loginRequired true: requires login ,  false: not required
     * @see #ensureLogin()
     */
    public void setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

}
