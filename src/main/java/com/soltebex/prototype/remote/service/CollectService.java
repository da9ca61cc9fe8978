/*
 * Adds, removes and checks favourites, and lists collected psychology articles, through one shared
 * Service. collect and cancelCollect post to the same endpoint and differ only in the isCancel
 * flag, 0 to add and 1 to remove, while the other two calls are GETs keyed by collectTye.
 */
package com.soltebex.prototype.remote.service;

import com.soltebex.prototype.api.model.common.CollectResult;
import com.soltebex.prototype.module.v3psychologist.model.V3PsychologistBean;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * Favourites for the v3 screens; type is the collectTye of the favourites (4 psychology article).
 */
public class CollectService {
    private static final Service service = ServiceFactory.create(Service.class);

    public static MainThreadCall collect(String id, int type, HttpCallback<HttpResult<String>> callback) {
        // isCancel 0 marks an add; id is the item's id as a String and type is its collectTye.
        MainThreadCall<HttpResult<String>> call = service.editCollect(id, type, 0);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall cancelCollect(String id, int type, HttpCallback<HttpResult<String>> callback) {
        // Same request as collect but with isCancel 1; for example, id "15" with type 4 removes
        // that article.
        MainThreadCall<HttpResult<String>> call = service.editCollect(id, type, 1);
        call.enqueue(callback);
        return call;
    }

    /**
     * Whether the item is a favourite: mark 1 in the answer.
     */
    public static MainThreadCall checkCollect(String id, int type, HttpCallback<CollectResult> callback) {
        // The reply parses straight into CollectResult rather than an HttpResult wrapper.
        MainThreadCall<CollectResult> call = service.checkCollect(id, type);
        call.enqueue(callback);
        return call;
    }

    /**
     * The psychology articles the user collected (collectTye 4).
     */
    public static MainThreadCall getCollectedPsychologists(HttpCallback<HttpResult<List<V3PsychologistBean>>> callback) {
        // The type is fixed at 4, so this call lists only psychology articles, parsed as
        // V3PsychologistBean.
        MainThreadCall<HttpResult<List<V3PsychologistBean>>> call = service.getCollectList(4);
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        @FormUrlEncoded
        @POST("userCollectInfo/editUserCollectInfo")
        MainThreadCall<HttpResult<String>> editCollect(@Field("collectId") String collectId,
                                                       @Field("collectTye") int collectTye,
                                                       @Field("isCancel") int isCancel);

        @GET("userCollectInfo/checkCollect")
        MainThreadCall<CollectResult> checkCollect(@Query("collectId") String collectId,
                                                   @Query("collectTye") int collectTye);

        /**
         * The path ends in a slash, which Retrofit keeps when it resolves the path against the
         * base URL.
         */
        @GET("userCollectInfo/getUserCollectList/")
        MainThreadCall<HttpResult<List<V3PsychologistBean>>> getCollectList(@Query("collectTye") int collectTye);
    }
}
