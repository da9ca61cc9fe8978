/*
 * Declares the course endpoints that LessonApi2 wraps: course types, the courses of one type and
 * one course's detail, all fetched by GET.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.LessonBean;
import com.soltebex.prototype.api.model.LessonDetailBean;
import com.soltebex.prototype.api.model.LessonType;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getLessons sends typeId as courseType and getLessonDetail sends id as courseId, so the query
 * names differ from the Java parameter names.
 */
public interface LessonService {
    /**
     * 获取课程类型
     */
    @GET("course/getCourseType/removeToken")
    MainThreadCall<HttpResult<List<LessonType>>> getLessonTypes();

    /**
     * 获取课程列表
     *
     * @param typeId 课程类型id
     */
    @GET("course/getCourseList/removeToken")
    MainThreadCall<HttpResult<List<LessonBean>>> getLessons(@Query("courseType") String typeId);

    /**
     * 获取课程详情
     *
     * @param id 课程id
     */
    @GET("course/getCourseDetail/removeToken")
    MainThreadCall<HttpResult<LessonDetailBean>> getLessonDetail(@Query("courseId") String id);
}
