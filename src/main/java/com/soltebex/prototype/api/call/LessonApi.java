package com.soltebex.prototype.api.call;

import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.api.model.LessonBean;
import com.soltebex.prototype.api.service.CollectService;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

/**
 * Collection category codes: 0 experts, 1 lessons, 2 articles.
 */
public class LessonApi {

    /**
     * The category is the last editCollect argument; the type argument is passed through
     * unchanged.
     */
    private static CollectService service = ServiceFactory.create(CollectService.class);

    /**
     * edit collection, category 0
     */
    public static MainThreadCall collectLesson(String id, int type, HttpCallback<HttpResult<String>> callback) {
        // Category 0, which the class comment lists as experts despite the method name.
        MainThreadCall<HttpResult<String>> call = service.editCollect(id, type, 0);
        call.enqueue(callback);
        return call;
    }

    /**
     * get collected experts
     */
    public static MainThreadCall getExperts(HttpCallback<HttpResult<List<ExpertBean>>> callback) {
        // Category 0 must match the code used when collecting experts.
        MainThreadCall<HttpResult<List<ExpertBean>>> call = service.getCollectedExperts(0);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getExperts(ApiCallback<List<ExpertBean>> callback) {
        return getExperts(callback.asHttpCallback());
    }

    /**
     * edit collection, category 1
     */
    public static MainThreadCall rateLesson(String id, int type, HttpCallback<HttpResult<String>> callback) {
        // Category 1 is lessons, going through the same editCollect endpoint as collectLesson.
        MainThreadCall<HttpResult<String>> call = service.editCollect(id, type, 1);
        call.enqueue(callback);
        return call;
    }

    /**
     * get collected lessons
     */
    public static MainThreadCall getLessons(HttpCallback<HttpResult<List<LessonBean>>> callback) {
        MainThreadCall<HttpResult<List<LessonBean>>> call = service.getCollectedLessons(1);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getLessons(ApiCallback<List<LessonBean>> callback) {
        return getLessons(callback.asHttpCallback());
    }

    /**
     * get collected articles
     */
    public static MainThreadCall getArticlesByType(HttpCallback<HttpResult<List<Article>>> callback) {
        // Category 2 is articles, even though the method name says by type.
        MainThreadCall<HttpResult<List<Article>>> call = service.getCollectedArticles(2);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getArticlesByType(ApiCallback<List<Article>> callback) {
        return getArticlesByType(callback.asHttpCallback());
    }

}
