package com.soltebex.txutils.network.model.result;

import com.soltebex.txutils.network.model.HttpResult;

/**
 * A login answer: the envelope with the user as data and the session token beside it.
 */
public class LoginResult<T> extends HttpResult<T> {
    private String token;

    public String getToken() {
        return token;
    }
}
