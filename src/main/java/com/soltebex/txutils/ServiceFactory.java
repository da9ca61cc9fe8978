/*
 * Builds Retrofit services. The three create overloads all end in the last one, which builds a new
 * Retrofit for each call. The default client is created once and shared; its interceptors and the
 * base URL come from TxManager's configuration, so TxManager.init must run before the first
 * service is made. The adapter factory lets service methods declare MainThreadCall<T> as their
 * return type.
 */
package com.soltebex.txutils;

import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.interceptor.DefaultParamsInterceptor;
import com.soltebex.txutils.network.interceptor.TokenInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services against the configured base URL. Service methods return
 * MainThreadCall, whose results reach the main thread.
 */
public class ServiceFactory {
    private static OkHttpClient client;

    public static <T> T create(Class<T> service) {
        return create(service, defaultClient());
    }

    public static <T> T create(Class<T> service, OkHttpClient okHttpClient) {
        // The base URL is read on every call, so later services follow a changed config while
        // earlier ones keep theirs.
        return create(service, okHttpClient, TxManager.getInstance().getConfig().baseUrl);
    }

    /** A service whose relative paths resolve against baseUrl (e.g. the price-query server). */
    public static <T> T create(Class<T> service, OkHttpClient okHttpClient, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Synchronized lazy creation: the config is captured on first use, so later config changes do
     * not rebuild this client.
     */
    private static synchronized OkHttpClient defaultClient() {
        if (client == null) {
            TxConfiguration config = TxManager.getInstance().getConfig();
            // Application interceptors run in the order added: default parameters first, then the
            // token.
            client = new OkHttpClient.Builder()
                    .addInterceptor(new DefaultParamsInterceptor(config))
                    .addInterceptor(new TokenInterceptor(config))
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private static class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit try its other adapters; only MainThreadCall return
            // types are handled here.
            if (getRawType(returnType) != MainThreadCall.class) {
                return null;
            }
            // The type argument becomes the body type that Gson parses; for example,
            // MainThreadCall<TxFileResult> yields TxFileResult. A return type without a type
            // argument fails this cast.
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, MainThreadCall<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public MainThreadCall<?> adapt(Call<Object> call) {
                    return new MainThreadCall<>(call);
                }
            };
        }
    }
}
