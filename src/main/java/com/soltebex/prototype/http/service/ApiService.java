/*
 * Drives hospital registration through five endpoints: a doctor's schedule, the free time slots of
 * one shift, submitting a booking, listing bookings and cancelling one. Each static method asks
 * the shared Service proxy for a call, enqueues it and returns it. The callback types differ:
 * ApiCallback and ApiError are converted with asHttpCallback, while the other methods take an
 * HttpCallback over the HttpResult wrapper as it is. Submit and cancel post whatever map the
 * caller builds, so the field names are set by the caller and not here.
 */
package com.soltebex.prototype.http.service;

import com.soltebex.prototype.module.appoint.model.AppointBean;
import com.soltebex.prototype.module.appoint.model.ScheduleBean;
import com.soltebex.prototype.module.appoint.model.SourceBean;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Hospital registration in the hospital information system's terms: schedules, time slots,
 * bookings and cancellations.
 */
public class ApiService {
    /**
     * Created once at class load and shared by all five methods.
     */
    private static final Service service = ServiceFactory.create(Service.class);

    /**
     * The caller's ApiCallback is converted with asHttpCallback before the call is enqueued.
     */
    public static MainThreadCall getSchedule(String doctorName, ApiCallback<List<ScheduleBean>> callback) {
        MainThreadCall<HttpResult<List<ScheduleBean>>> call = service.getSchedule(doctorName);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * All four filters go out as query strings. workDate and workType are passed through
     * unchanged, so their format is whatever the caller supplies.
     */
    public static MainThreadCall getAppointSources(String doctor, String departName, String workDate, String workType, ApiError<List<SourceBean>> callback) {
        MainThreadCall<HttpResult<List<SourceBean>>> call = service.getAppointSources(doctor, departName, workDate, workType);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * The params map becomes the form body as given. This method adds no keys and checks none.
     */
    public static MainThreadCall submitAppoint(Map<String, String> params, HttpCallback<HttpResult> callback) {
        MainThreadCall<HttpResult> call = service.submitAppoint(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * The user's bookings: type 1 upcoming, 2 past.
     */
    public static MainThreadCall getAppointRecords(String idCard, String name, String type, HttpCallback<HttpResult<AppointBean>> callback) {
        // type is a string, not a number, so the caller must pass "1" or "2".
        MainThreadCall<HttpResult<AppointBean>> call = service.getAppointRecords(idCard, name, type);
        call.enqueue(callback);
        return call;
    }

    /**
     * As with submitting, the map is posted without changes, and the callback gets a raw
     * HttpResult.
     */
    public static MainThreadCall cancelAppoint(Map<String, String> params, HttpCallback<HttpResult> callback) {
        MainThreadCall<HttpResult> call = service.cancelAppoint(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        /**
         * The schedule is looked up by the doctor's name rather than by an id.
         */
        @GET("appoint/getSchedule")
        MainThreadCall<HttpResult<List<ScheduleBean>>> getSchedule(@Query("doctorName") String doctorName);

        /**
         * All four parameters are query strings, so a null one is left out of the URL by Retrofit.
         */
        @GET("appoint/getSource")
        MainThreadCall<HttpResult<List<SourceBean>>> getAppointSources(@Query("doctor") String doctor,
                                                                       @Query("departName") String departName,
                                                                       @Query("workDate") String workDate,
                                                                       @Query("workType") String workType);

        /**
         * FieldMap needs FormUrlEncoded, which turns each map entry into one form field.
         */
        @FormUrlEncoded
        @POST("appoint/submit")
        MainThreadCall<HttpResult> submitAppoint(@FieldMap Map<String, String> params);

        /**
         * Records are looked up by ID card number together with name.
         */
        @GET("appoint/getRecords")
        MainThreadCall<HttpResult<AppointBean>> getAppointRecords(@Query("idCard") String idCard,
                                                                  @Query("name") String name,
                                                                  @Query("type") String type);

        /**
         * Uses the same raw HttpResult as submitting, with no typed payload.
         */
        @FormUrlEncoded
        @POST("appoint/cancel")
        MainThreadCall<HttpResult> cancelAppoint(@FieldMap Map<String, String> params);
    }
}
