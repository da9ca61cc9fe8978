/*
 * Adds, removes and lists the user's favourites through CollectService. Every method enqueues a
 * MainThreadCall with the caller's callback and returns it. The list methods pass a fixed category
 * code, and the two edit methods differ only in the isCancel flag. The ApiCallback overloads adapt
 * their callback with asHttpCallback and delegate to the HttpCallback overloads.
 */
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
     * The type argument is the favourite's category (0 expert, 1 lesson, 2 article); the last
     * editCollect argument is isCancel.
     */
    private static CollectService service = ServiceFactory.create(CollectService.class);

    /**
     * edit collection: add (isCancel 0)
     */
    public static MainThreadCall collectLesson(String id, int type, HttpCallback<HttpResult<String>> callback) {
        // type is not checked here; for example, collectLesson(id, 2, cb) sends editCollect(id, 2,
        // 0), an add in the article category.
        MainThreadCall<HttpResult<String>> call = service.editCollect(id, type, 0);
        call.enqueue(callback);
        return call;
    }

    /**
     * get collected experts
     */
    public static MainThreadCall getExperts(HttpCallback<HttpResult<List<ExpertBean>>> callback) {
        // The fixed 0 selects the expert category.
        MainThreadCall<HttpResult<List<ExpertBean>>> call = service.getCollectedExperts(0);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getExperts(ApiCallback<List<ExpertBean>> callback) {
        // Sends the same request as the HttpCallback overload, with the callback adapted.
        return getExperts(callback.asHttpCallback());
    }

    /**
     * edit collection: remove (isCancel 1)
     */
    public static MainThreadCall rateLesson(String id, int type, HttpCallback<HttpResult<String>> callback) {
        // The same editCollect endpoint as collectLesson, with isCancel 1.
        MainThreadCall<HttpResult<String>> call = service.editCollect(id, type, 1);
        call.enqueue(callback);
        return call;
    }

    /**
     * get collected lessons
     */
    public static MainThreadCall getLessons(HttpCallback<HttpResult<List<LessonBean>>> callback) {
        // The fixed 1 selects the lesson category, so the body holds LessonBean items.
        MainThreadCall<HttpResult<List<LessonBean>>> call = service.getCollectedLessons(1);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getLessons(ApiCallback<List<LessonBean>> callback) {
        // Adapts the callback and sends category 1 through the overload above.
        return getLessons(callback.asHttpCallback());
    }

    /**
     * get collected articles
     */
    public static MainThreadCall getArticlesByType(HttpCallback<HttpResult<List<Article>>> callback) {
        // The category is fixed at 2, articles; callers cannot choose another type.
        MainThreadCall<HttpResult<List<Article>>> call = service.getCollectedArticles(2);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getArticlesByType(ApiCallback<List<Article>> callback) {
        // Adapts the callback and sends category 2 through the overload above.
        return getArticlesByType(callback.asHttpCallback());
    }

}
