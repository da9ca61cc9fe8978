/*
 * Holds the token that user/refreshToken answers with; nothing here sets it.
 */
package com.soltebex.txutils.network.model.result;

public class TokenResult {
    private String token;

    public String getToken() {
        return token;
    }
}
