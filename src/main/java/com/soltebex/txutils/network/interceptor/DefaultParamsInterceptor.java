/*
 * Adds default query parameters to outgoing requests and checks each response for an expired
 * token. addDefaultParams appends type=1 and the session token unless the path holds a marker
 * segment that opts out of one of them. intercept then reads the whole body as a string, parses it
 * into an HttpResult for the token check, and returns a rebuilt response.
 */
package com.soltebex.txutils.network.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.soltebex.txutils.TxConfiguration;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.CollectionUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @description 默认参数
 */
public class DefaultParamsInterceptor implements Interceptor {

    protected String type = "1";
    protected String appKey;

    private Context context;
    private TxConfiguration config;

    public DefaultParamsInterceptor(TxConfiguration config) {
        this.context = config.context;
        this.config = config;
        loadConfig();
    }

    private void loadConfig() {
        appKey = config.refreshUrl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request newRequest = addDefaultParams(chain.request());
        Response response = chain.proceed(newRequest);
        ResponseBody body = response.body();
        // string() consumes the one-shot body stream, so the response returned below must carry a
        // new body built from the same text, or later readers would find it empty.
        String json = body.string();
        HttpResult result = CollectionUtils.fromJson(json, HttpResult.class);
        if (result != null) {
            result.isTokenExpiredNew();
        }
        return response.newBuilder().body(ResponseBody.create(body.contentType(), json)).build();
    }

    private Request addDefaultParams(Request request) {
        HttpUrl url = request.url();
        List<String> paramKeys = url.pathSegments();
        boolean addType = true;
        boolean addToken = true;
        HttpUrl.Builder builder = url.newBuilder();
        for (int i = 0; i < paramKeys.size(); i++) {
            String key = paramKeys.get(i);
            // Marker segments are blanked in place rather than removed, so index i still matches
            // the builder's segment index. For example, path /a/removeToken/b keeps type=1 but
            // gets no token parameter.
            if (TextUtils.equals(key, "removeType")) {
                builder.setPathSegment(i, "");
                addType = false;
            }
            if (TextUtils.equals(key, "removeToken")) {
                builder.setPathSegment(i, "");
                addToken = false;
            }
        }
        if (addType) {
            builder.addQueryParameter("type", "1");
        }
        if (addToken) {
            builder.addQueryParameter("token", UserSession.getInstance().getToken());
        }
        return request.newBuilder().url(builder.build()).build();
    }
}
