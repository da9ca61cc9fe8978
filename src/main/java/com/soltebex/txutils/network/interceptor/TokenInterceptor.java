/*
 * Packs each request's query parameters into one encrypted "json" parameter and decrypts each
 * successful response body. It refreshes the token when the decrypted result reports that the
 * token has expired. intercept builds the parameter map, fills in defaults for app type, hospital
 * and token, and sends the request. On an expired token, the static tokenRefreshing flag lets one
 * thread call the refresh service and resend through proceedWithToken. Threads that find a refresh
 * already running go through retryRequest, which resends with the token stored in preferences.
 * Successful responses are passed on with the decrypted text as their body.
 */
package com.soltebex.txutils.network.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.TxConfiguration;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.result.TokenResult;
import com.soltebex.txutils.network.service.TokenService;
import com.soltebex.txutils.util.CollectionUtils;
import com.soltebex.txutils.util.CryptoUtils;
import com.soltebex.txutils.util.SpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @description token
 */
public class TokenInterceptor implements Interceptor {

    private String token;
    private String appType;
    private String hospital;
    private String appId;
    private static volatile boolean tokenRefreshing = false;

    private Context context;
    private TxConfiguration config;

    public TokenInterceptor(TxConfiguration config) {
        this.context = config.context;
        this.config = config;
        refreshConfig();
    }

    private void refreshConfig() {
        appType = config.appName;
        hospital = config.appChannel;
        token = UserSession.getInstance().getToken();
        appId = config.refreshUrl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Reloaded on every call so the token reflects the latest value in UserSession, for
        // example after another request saved a refreshed one.
        refreshConfig();
        Request request = chain.request();
        HttpUrl oldUrl = request.url();
        Map<String, String> params = new HashMap<>();
        Set<String> oldParamNames = oldUrl.queryParameterNames();
        HttpUrl.Builder builder = oldUrl.newBuilder();
        // Each existing query parameter is moved into the map and stripped from the URL, so json
        // is the only query parameter sent. A repeated name keeps only its first value, because
        // queryParameter returns the first.
        if (oldParamNames.size() > 0) {
            for (String paramName : oldParamNames) {
                String itemValue = oldUrl.queryParameter(paramName);
                params.put(paramName, itemValue);
                builder.removeAllQueryParameters(paramName);
            }
        }
        // Caller-supplied values win; a default fills in only when the key is absent or empty.
        if (TextUtils.isEmpty(params.get("app_type"))) {
            params.put("app_type", appType);
        }
        if (TextUtils.isEmpty(params.get("hospital"))) {
            params.put("hospital", hospital);
        }
        if (TextUtils.isEmpty(params.get("token"))) {
            params.put("token", token);
        }
        // toCrypt is kept in plain form so the retry and refresh paths can rebuild the same
        // parameters with a different token.
        String toCrypt = CollectionUtils.toJson(params);
        HttpUrl newUrl = builder.addQueryParameter("json", CryptoUtils.encrypt(toCrypt)).build();
        Request newRequest = request.newBuilder().url(newUrl).build();
        Response response = chain.proceed(newRequest);
        ResponseBody body = response.body();
        if (response.isSuccessful()) {
            String origin = body.string();
            String json = "";
            try {
                // If decryption throws, json stays empty, and that empty text becomes the response
                // body unless a token path returns first.
                json = CryptoUtils.decrypt(origin);
            } catch (IllegalStateException | NullPointerException e) {
                e.printStackTrace();
            }
            HttpResult result = CollectionUtils.fromJson(json, HttpResult.class);
            if (result != null) {
                if (result.isTokenExpired()) {
                    // tryStartRefresh is atomic across all instances because it is static
                    // synchronized; only the thread that flips the flag from false to true does
                    // the refresh.
                    if (!tryStartRefresh()) {
                        Response r = retryRequest(toCrypt, oldUrl, chain, newRequest);
                        if (r != null) {
                            return r;
                        }
                        // retryRequest returns null only after it has used up its attempts while
                        // the server still reported an expired token.
                        throw new IOException("getting refreshed token failed");

                    } else {
                        // tryStartRefresh set the flag before the blocking refresh call so
                        // concurrent expired requests go to retryRequest.
                        String newToken = null;
                        try {
                            final retrofit2.Call<TokenResult> tokenCall = ServiceFactory.create(TokenService.class)
                                    .refreshToken(token);
                            // This is a blocking call on the interceptor's thread. The finally
                            // below clears the flag even if the call throws, so a failed refresh
                            // does not leave later expired requests stuck on the retry path.
                            retrofit2.Response<TokenResult> tokenResponse = tokenCall.execute();
                            if (tokenResponse.isSuccessful()) {
                                TokenResult tokenResult = tokenResponse.body();
                                newToken = tokenResult.getToken();
                                if (!TextUtils.isEmpty(newToken)) {
                                    saveToken(newToken);
                                }
                            }
                        } finally {
                            tokenRefreshing = false;
                        }
                        // If no token came back, control falls through and the original decrypted
                        // response, still reporting expiry, is returned.
                        if (!TextUtils.isEmpty(newToken)) {
                            return proceedWithToken(chain, request, oldUrl, toCrypt, newToken);
                        }
                    }
                }
            }

            ResponseBody newBody = ResponseBody.create(body.contentType(), json);
            return response.newBuilder().body(newBody).build();
        } else {
            // return directly if response fail occurs
            return response.newBuilder().body(ResponseBody.create(body.contentType(), body.string())).build();
        }
    }

    private Response retryRequest(String toEncode, HttpUrl oldUrl, Chain chain, Request request)
            throws IOException {
        return retryRequest(toEncode, oldUrl, chain, request, 0);
    }

    private Response retryRequest(String toEncode, HttpUrl oldUrl, Chain chain, Request request,
                                  int attempts) throws IOException {
        // A generic class literal cannot be written, so the raw LinkedHashMap class is taken from
        // an instance to pass to fromJson.
        Class<? extends LinkedHashMap> type = new LinkedHashMap<String, String>().getClass();
        Map<String, String> params = CollectionUtils.fromJson(toEncode, type);
        // The token is read from preferences under key_token, with an empty-string default, rather
        // than from UserSession.
        params.put("token", (String) SpUtils.get(context, "key_token", ""));
        HttpUrl.Builder builder = oldUrl.newBuilder();
        toEncode = CollectionUtils.toJson(params);
        HttpUrl newUrl = builder.addQueryParameter("json", CryptoUtils.encrypt(toEncode)).build();
        Request newRequest = request.newBuilder().url(newUrl).build();
        Response response = chain.proceed(newRequest);
        attempts++;
        ResponseBody body = response.body();
        if (response.isSuccessful()) {
            String origin = body.string();
            String json = "";
            try {
                json = CryptoUtils.decrypt(origin);
            } catch (IllegalStateException | NullPointerException e) {
                e.printStackTrace();
            }
            HttpResult result = CollectionUtils.fromJson(json, HttpResult.class);
            if (result != null && result.isTokenExpired()) {
                // attempts counts the sends made so far. The first call sends with 0 and leaves
                // with 1, and recursion continues while the count is at most 10, so at most 11
                // requests go out before null is returned.
                if (attempts <= 10) {
                    return retryRequest(toEncode, oldUrl, chain, newRequest, attempts);
                }
                return null;
            }
            return response.newBuilder().body(ResponseBody.create(body.contentType(), json)).build();
        } else {
            // return directly if response fail occurs
            return response.newBuilder().body(ResponseBody.create(body.contentType(), body.string())).build();
        }
    }

    private Response proceedWithToken(Chain chain, Request request, HttpUrl oldUrl,
                                      String oldUrlParams, String token) throws IOException {
        Class<? extends LinkedHashMap> type = new LinkedHashMap<String, String>().getClass();
        Map<String, String> jsonMap = CollectionUtils.fromJson(oldUrlParams, type);
        jsonMap.put("token", token);
        String newParams = CollectionUtils.toJson(jsonMap);
        String newJson = CryptoUtils.encrypt(newParams);
        HttpUrl.Builder newBuilder = oldUrl.newBuilder();
        HttpUrl newUrl = newBuilder.addQueryParameter("json", newJson).build();
        Request newRequest = request.newBuilder().url(newUrl).build();
        Response response = chain.proceed(newRequest);
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            String origin = body.string();
            // Unlike the other paths, decryption here is not wrapped in a try, so its exceptions
            // propagate out of intercept.
            String json = CryptoUtils.decrypt(origin);
            ResponseBody newBody = ResponseBody.create(body.contentType(), json);
            return response.newBuilder().body(newBody).build();
        } else {
            // return directly if response fail occurs
            return response;
        }
    }

    private void saveToken(String token) {
        UserSession.getInstance().setToken(context, token);
    }

    /**
     * Check-and-set runs under the class lock, and the flag is volatile so other threads see the
     * plain reset in intercept's finally.
     */
    private static synchronized boolean tryStartRefresh() {
        if (tokenRefreshing) {
            return false;
        }
        tokenRefreshing = true;
        return true;
    }
}
