/*
 * Retrofit endpoint that sends the current token as a query parameter and gets back a TokenResult.
 */
package com.soltebex.txutils.network.service;

import com.soltebex.txutils.network.model.result.TokenResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TokenService {
    @GET("user/refreshToken")
    Call<TokenResult> refreshToken(@Query("token") String token);
}
