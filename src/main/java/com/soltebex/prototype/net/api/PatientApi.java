/*
 * Wraps the consultation and company REST endpoints in static methods that each build a call from
 * the shared Service, enqueue it with the caller's callback and hand the call back. Arguments
 * become query or form fields, the request runs through MainThreadCall.enqueue, and the parsed
 * reply reaches the callback. Several public methods are aliases that hit the same endpoint under
 * another name, so changing one endpoint changes every alias. Callbacks typed ApiError or
 * ApiCallback are bridged with asHttpCallback before enqueueing; the others are HttpCallbacks and
 * are passed straight through.
 */
package com.soltebex.prototype.net.api;

import com.soltebex.prototype.api.model.PatientBean;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.module.patient.model.CompanyDetailBean;
import com.soltebex.prototype.module.patient.model.CompanyMainBean;
import com.soltebex.prototype.module.patient.model.LabelBean;
import com.soltebex.prototype.module.patient.model.OptionBean;
import com.soltebex.prototype.module.patient.model.PatientMainBean;
import com.soltebex.prototype.module.patient.model.V3TestBean2;
import com.soltebex.prototype.module.v3consult.model.CaseBean;
import com.soltebex.prototype.module.v3consult.model.ContractStatusBean;
import com.soltebex.prototype.module.v3consult.model.CountBean;
import com.soltebex.prototype.module.v3consult.model.EapAppointBean2;
import com.soltebex.prototype.module.v3consult.model.EmployeeBean;
import com.soltebex.prototype.module.v3consult.model.EmployeeDetailBean;
import com.soltebex.prototype.module.v3consult.model.IntroBean;
import com.soltebex.prototype.module.v3consult.model.ScaleBean;
import com.soltebex.prototype.module.v3consult.model.SignTypeBean;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * EAP consultation and company management: the patient's contract, bookings and cases, and the
 * doctor's companies, employees, labels, talks and tests sent to companies.
 */
public class PatientApi {
    /**
     * Created once when the class loads and shared by every static method, so all requests here go
     * through this single Service instance built by ServiceFactory.
     */
    private static final Service service = ServiceFactory.create(Service.class);

    /**
     * The EAP agreement document (docUrl of the first item).
     */
    public static MainThreadCall getAgreementDocs(HttpCallback<HttpResult<List<IntroBean>>> callback) {
        MainThreadCall<HttpResult<List<IntroBean>>> call = service.getAgreementDocs();
        // The request is enqueued before the call is returned, so it is already under way when the
        // caller receives the call object.
        call.enqueue(callback);
        return call;
    }

    /**
     * getAgreementDocs under the name the sign screen uses.
     */
    public static MainThreadCall getEapProtocol(HttpCallback<HttpResult<List<IntroBean>>> callback) {
        // Same request as getAgreementDocs; both use eap/getAgreement, so changing that path
        // affects both callers.
        MainThreadCall<HttpResult<List<IntroBean>>> call = service.getAgreementDocs();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getContractStatus(HttpCallback<ContractStatusBean> callback) {
        // The reply parses straight into ContractStatusBean rather than an HttpResult wrapper like
        // most replies here, so its status fields sit at the top level of the body.
        MainThreadCall<ContractStatusBean> call = service.getContractStatus();
        call.enqueue(callback);
        return call;
    }

    /**
     * Applies for an EAP contract; licensesUrl holds the uploaded licence images, comma-separated.
     */
    public static MainThreadCall applyEapSign(String companyName, String companyAddress, String contactPhone, String phone, String licensesUrl, HttpCallback<HttpResult> callback) {
        // All five values are posted as form fields; Retrofit leaves a null argument out of the
        // body instead of sending it empty.
        MainThreadCall<HttpResult> call = service.applyEapSign(companyName, companyAddress, contactPhone, phone, licensesUrl);
        call.enqueue(callback);
        return call;
    }

    /**
     * Whether the user is a signed EAP user: errmsg "您不是签约用户" means not.
     */
    public static MainThreadCall getSignType(HttpCallback<SignTypeBean> callback) {
        // Like getContractStatus, the reply is parsed straight into SignTypeBean rather than an
        // HttpResult.
        MainThreadCall<SignTypeBean> call = service.getSignType();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getEapIntro(HttpCallback<HttpResult<IntroBean>> callback) {
        // Returns a single IntroBean inside HttpResult, unlike the agreement call, which returns a
        // list.
        MainThreadCall<HttpResult<IntroBean>> call = service.getEapIntro();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getCaseList(int page, ApiError<PageResult<CaseBean>> callback) {
        // ApiError is typed with the inner PageResult, and asHttpCallback bridges it to the
        // HttpResult-wrapped call, so the callback is written against the page content.
        MainThreadCall<HttpResult<PageResult<CaseBean>>> call = service.getCaseList(page);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    public static MainThreadCall getCaseDetail(long caseId, HttpCallback<HttpResult<List<CaseBean>>> callback) {
        // The detail arrives as a list of CaseBean rather than as one bean.
        MainThreadCall<HttpResult<List<CaseBean>>> call = service.getCaseDetail(caseId);
        call.enqueue(callback);
        return call;
    }

    /**
     * The EAP sessions left (talkChances of the first item).
     */
    public static MainThreadCall getEapCount(HttpCallback<HttpResult<List<CountBean>>> callback) {
        MainThreadCall<HttpResult<List<CountBean>>> call = service.getEapCount();
        call.enqueue(callback);
        return call;
    }

    /**
     * Books a session with a team; pictures are comma-separated image URLs, talkWay 0 phone, 1 video.
     */
    public static MainThreadCall submitEapAppoint(long teamId, String question, String pictures, int talkWay, String phone, HttpCallback<HttpResult> callback) {
        // teamId and talkWay are primitives and so are always in the form; question, pictures and
        // phone are dropped from the body when null.
        MainThreadCall<HttpResult> call = service.submitEapAppoint(teamId, question, pictures, talkWay, phone);
        call.enqueue(callback);
        return call;
    }

    /**
     * The user's bookings; status "" all, "1" talked, "0" not yet.
     */
    public static MainThreadCall getMyAppointments(String status, ApiCallback<List<EapAppointBean2>> callback) {
        // status is a String so that the empty value can be sent; a null would be left out of the
        // query altogether.
        MainThreadCall<HttpResult<List<EapAppointBean2>>> call = service.getMyAppointments(status);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    public static MainThreadCall getEapAppointDetail(long id, HttpCallback<HttpResult<List<EapAppointBean2>>> callback) {
        // The detail comes back as a list of EapAppointBean2, the same bean type that
        // getMyAppointments and getTalkDetail use.
        MainThreadCall<HttpResult<List<EapAppointBean2>>> call = service.getEapAppointDetail(id);
        call.enqueue(callback);
        return call;
    }

    /**
     * Starts the video meeting of a booking.
     */
    public static MainThreadCall startConsult(long id, HttpCallback<HttpResult> callback) {
        // Sends the booking id under the field name id to eap/startTalk; startVideoTalk posts to
        // the same path but names the field talkId.
        MainThreadCall<HttpResult> call = service.startTalk(id);
        call.enqueue(callback);
        return call;
    }

    /**
     * startConsult under the name the booking detail uses.
     */
    public static MainThreadCall startEapTalk(long id, HttpCallback<HttpResult> callback) {
        // Identical to startConsult, including the id field name.
        MainThreadCall<HttpResult> call = service.startTalk(id);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getTalkDetail(long talkId, HttpCallback<HttpResult<List<EapAppointBean2>>> callback) {
        // Looks up by talkId and returns the same list-of-EapAppointBean2 shape as the booking
        // detail.
        MainThreadCall<HttpResult<List<EapAppointBean2>>> call = service.getTalkDetail(talkId);
        call.enqueue(callback);
        return call;
    }

    /**
     * The doctor takes on a booked talk.
     */
    public static MainThreadCall confirmTalk(long talkId, HttpCallback<HttpResult> callback) {
        // The reply is a raw HttpResult with no typed payload.
        MainThreadCall<HttpResult> call = service.confirmTalk(talkId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Starts the video meeting of a talk the doctor has taken on.
     */
    public static MainThreadCall startVideoTalk(long talkId, HttpCallback<HttpResult> callback) {
        // Takes a talk id rather than a booking id; see startConsult for the shared path.
        MainThreadCall<HttpResult> call = service.startVideoTalk(talkId);
        call.enqueue(callback);
        return call;
    }

    /**
     * The companies the doctor looks after.
     */
    public static MainThreadCall getCompanyList(String userId, int page, HttpCallback<HttpResult<CompanyMainBean>> callback) {
        // Pages by page number, but the reply is a CompanyMainBean rather than the PageResult that
        // other lists here use.
        MainThreadCall<HttpResult<CompanyMainBean>> call = service.getCompanyList(userId, page);
        call.enqueue(callback);
        return call;
    }

    /**
     * getCompanyList under the name the patient list uses.
     */
    public static MainThreadCall getCompanies(String userId, int page, HttpCallback<HttpResult<CompanyMainBean>> callback) {
        // Alias of getCompanyList with the same parameters and endpoint.
        MainThreadCall<HttpResult<CompanyMainBean>> call = service.getCompanyList(userId, page);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getCompanyDetail(String companyId, HttpCallback<HttpResult<CompanyDetailBean>> callback) {
        // companyId is a String here, while employee ids elsewhere in this class are longs.
        MainThreadCall<HttpResult<CompanyDetailBean>> call = service.getCompanyDetail(companyId);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getDepartments(String companyId, int flag, ApiError<List<OptionBean>> callback) {
        // flag is forwarded unchanged as the flag query value, together with companyId, to the
        // department list endpoint.
        MainThreadCall<HttpResult<List<OptionBean>>> call = service.getDepartments(companyId, flag);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * The choices of a picker: type 1 departments, 2 labels, 3 scales.
     */
    public static MainThreadCall getOptions(String companyId, int type, ApiCallback<List<OptionBean>> callback) {
        // Same OptionBean list shape as getDepartments but a different endpoint; for example, type
        // 2 with a company id asks for that company's labels.
        MainThreadCall<HttpResult<List<OptionBean>>> call = service.getOptions(companyId, type);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    public static MainThreadCall getScaleList(String companyId, int page, HttpCallback<HttpResult<PageResult<ScaleBean>>> callback) {
        // The HttpCallback is passed straight through, so it receives the whole HttpResult with
        // the PageResult inside.
        MainThreadCall<HttpResult<PageResult<ScaleBean>>> call = service.getScaleList(companyId, page);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getEmployees(String keyword, int departmentId, int page, ApiError<PageResult<EmployeeBean>> callback) {
        // companyId is passed as null so Retrofit leaves it out of the query, and the int
        // department id is turned into text (12 becomes "12") to fit the String deptId parameter;
        // searchEmployees uses the same endpoint with an explicit company.
        MainThreadCall<HttpResult<PageResult<EmployeeBean>>> call = service.getEmployees(null, keyword, String.valueOf(departmentId), page);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    public static MainThreadCall searchEmployees(String companyId, String keyword, String departmentId, int page, ApiError<PageResult<EmployeeBean>> callback) {
        // companyId and departmentId go through as given, and a null in either is left out of the
        // query.
        MainThreadCall<HttpResult<PageResult<EmployeeBean>>> call = service.getEmployees(companyId, keyword, departmentId, page);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * The employees of a department.
     */
    public static MainThreadCall getEmployeeScales(String companyId, long departId, ApiCallback<List<EmployeeBean>> callback) {
        // departId is a long here, unlike the String department ids of the employee search, and
        // the reply is a plain list rather than a page.
        MainThreadCall<HttpResult<List<EmployeeBean>>> call = service.getEmployeeScales(companyId, departId);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    public static MainThreadCall getEmployeeDetail(long employeeId, HttpCallback<HttpResult<EmployeeDetailBean>> callback) {
        // Fetches a single employee by long id; the result is wrapped in HttpResult.
        MainThreadCall<HttpResult<EmployeeDetailBean>> call = service.getEmployeeDetail(employeeId);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall editEmployee(long employeeId, String name, int sex, String labelIds, HttpCallback<HttpResult> callback) {
        // Sends null for the department, so the deptId field is left out of the form body; sex is
        // an int and is therefore always sent.
        MainThreadCall<HttpResult> call = service.editEmployee(employeeId, null, name, sex, labelIds);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall editEmployeeWithDepartment(long employeeId, String departmentId, String name, int sex, String labelIds, HttpCallback<HttpResult> callback) {
        // Same edit with the department included; departmentId is a String, and a null here gives
        // the same request as editEmployee.
        MainThreadCall<HttpResult> call = service.editEmployee(employeeId, departmentId, name, sex, labelIds);
        call.enqueue(callback);
        return call;
    }

    /**
     * The patients of a company, filtered by label.
     */
    public static MainThreadCall getPatients(String companyId, String keyword, String labelId, int page, int pageSize, HttpCallback<HttpResult<PatientMainBean>> callback) {
        // A null keyword or labelId is omitted from the query; page and pageSize are primitives
        // and always sent.
        MainThreadCall<HttpResult<PatientMainBean>> call = service.getPatients(companyId, keyword, labelId, page, pageSize);
        call.enqueue(callback);
        return call;
    }

    /**
     * One page of the doctor's patients to pick from.
     */
    public static MainThreadCall getPatients(String keyword, int page, int pageSize, String version, ApiError<PageResult<PatientBean>> callback) {
        // This overload differs by its parameter list and calls expert/getPatientPage rather than
        // the company patient list, adding version as a query value.
        MainThreadCall<HttpResult<PageResult<PatientBean>>> call = service.getPatientPage(keyword, page, pageSize, version);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    public static MainThreadCall getLabelList(ApiError<List<LabelBean>> callback) {
        // The label list takes no parameters; getLabels sends the same request.
        MainThreadCall<HttpResult<List<LabelBean>>> call = service.getLabelList();
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * getLabelList under the name the patient list uses.
     */
    public static MainThreadCall getLabels(ApiError<List<LabelBean>> callback) {
        // Same request as getLabelList.
        MainThreadCall<HttpResult<List<LabelBean>>> call = service.getLabelList();
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * A patient's labels, as one string.
     */
    public static MainThreadCall getPatientLabels(String patientId, HttpCallback<HttpResult<String>> callback) {
        // The labels arrive as one String inside HttpResult, not as a list of LabelBean.
        MainThreadCall<HttpResult<String>> call = service.getPatientLabels(patientId);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall updatePatientLabels(String patientId, String label, HttpCallback<HttpResult> callback) {
        // label is a single String, matching the String form that getPatientLabels returns.
        MainThreadCall<HttpResult> call = service.updatePatientLabels(patientId, label);
        call.enqueue(callback);
        return call;
    }

    /**
     * Sends a scale to a company's employees, chosen by department, label or name; all is 1 when
     * no patients were picked. consumePoint 1 takes points for it.
     */
    public static MainThreadCall sendTest(String companyId, String deptIds, String labelIds, String patientIds, int all, String themeId, int consumePoint, HttpCallback<HttpResult> callback) {
        // All seven values go out as form fields; the id lists are strings built by the caller and
        // are dropped from the body when null, while all and consumePoint are ints and are always
        // sent.
        MainThreadCall<HttpResult> call = service.sendTest(companyId, deptIds, labelIds, patientIds, all, themeId, consumePoint);
        call.enqueue(callback);
        return call;
    }

    /**
     * One page of the assessments the doctor sent, by feedback status (1 未反馈, 2 已反馈,
     * 0 不反馈), optionally narrowed to a hospital, survey and survey type.
     */
    public static MainThreadCall getTestRecords(int status, String hospitalId, String surveyId, String surveyType, int page, ApiError<PageResult<V3TestBean2>> callback) {
        // status is an int and is always sent, for example 2 for fed-back records; hospitalId,
        // surveyId and surveyType left null are omitted from the query.
        MainThreadCall<HttpResult<PageResult<V3TestBean2>>> call = service.getTestRecords(status, hospitalId, surveyId, surveyType, page);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        /**
         * Paths have no leading slash, so Retrofit resolves them against the path of the base URL.
         */
        @GET("eap/getAgreement")
        MainThreadCall<HttpResult<List<IntroBean>>> getAgreementDocs();

        @GET("eap/getContractStatus")
        MainThreadCall<ContractStatusBean> getContractStatus();

        @FormUrlEncoded
        @POST("eap/applySign")
        MainThreadCall<HttpResult> applyEapSign(@Field("companyName") String companyName,
                                                @Field("companyAddress") String companyAddress,
                                                @Field("contactPhone") String contactPhone,
                                                @Field("phone") String phone,
                                                @Field("licensesUrl") String licensesUrl);

        @GET("eap/getSignType")
        MainThreadCall<SignTypeBean> getSignType();

        @GET("eap/getIntro")
        MainThreadCall<HttpResult<IntroBean>> getEapIntro();

        /**
         * page is a primitive int, so it is always in the query, even when it is 0.
         */
        @GET("eap/getCaseList")
        MainThreadCall<HttpResult<PageResult<CaseBean>>> getCaseList(@Query("page") int page);

        @GET("eap/getCaseDetail")
        MainThreadCall<HttpResult<List<CaseBean>>> getCaseDetail(@Query("caseId") long caseId);

        @GET("eap/getTalkCount")
        MainThreadCall<HttpResult<List<CountBean>>> getEapCount();

        @FormUrlEncoded
        @POST("eap/submitAppoint")
        MainThreadCall<HttpResult> submitEapAppoint(@Field("teamId") long teamId,
                                                    @Field("question") String question,
                                                    @Field("pictures") String pictures,
                                                    @Field("talkWay") int talkWay,
                                                    @Field("phone") String phone);

        @GET("eap/getMyAppointList")
        MainThreadCall<HttpResult<List<EapAppointBean2>>> getMyAppointments(@Query("status") String status);

        @GET("eap/getAppointDetail")
        MainThreadCall<HttpResult<List<EapAppointBean2>>> getEapAppointDetail(@Query("id") long id);

        /**
         * Two methods post to eap/startTalk; this one names the field id, and startVideoTalk names
         * it talkId.
         */
        @FormUrlEncoded
        @POST("eap/startTalk")
        MainThreadCall<HttpResult> startTalk(@Field("id") long id);

        @FormUrlEncoded
        @POST("eap/startTalk")
        MainThreadCall<HttpResult> startVideoTalk(@Field("talkId") long talkId);

        @GET("eap/getTalkDetail")
        MainThreadCall<HttpResult<List<EapAppointBean2>>> getTalkDetail(@Query("talkId") long talkId);

        @FormUrlEncoded
        @POST("eap/confirmTalk")
        MainThreadCall<HttpResult> confirmTalk(@Field("talkId") long talkId);

        /**
         * userId is a String query value and is omitted when null.
         */
        @GET("company/getCompanyList")
        MainThreadCall<HttpResult<CompanyMainBean>> getCompanyList(@Query("userId") String userId,
                                                                   @Query("page") int page);

        @GET("company/getCompanyDetail")
        MainThreadCall<HttpResult<CompanyDetailBean>> getCompanyDetail(@Query("companyId") String companyId);

        @GET("company/getDepartmentList")
        MainThreadCall<HttpResult<List<OptionBean>>> getDepartments(@Query("companyId") String companyId,
                                                                    @Query("flag") int flag);

        @GET("company/getOptions")
        MainThreadCall<HttpResult<List<OptionBean>>> getOptions(@Query("companyId") String companyId,
                                                                @Query("type") int type);

        @GET("company/getScaleList")
        MainThreadCall<HttpResult<PageResult<ScaleBean>>> getScaleList(@Query("companyId") String companyId,
                                                                       @Query("page") int page);

        /**
         * deptId is a String, so a department can be left out by passing null.
         */
        @GET("company/getEmployeeList")
        MainThreadCall<HttpResult<PageResult<EmployeeBean>>> getEmployees(@Query("companyId") String companyId,
                                                                          @Query("keyword") String keyword,
                                                                          @Query("deptId") String deptId,
                                                                          @Query("page") int page);

        @GET("company/getDeptEmployees")
        MainThreadCall<HttpResult<List<EmployeeBean>>> getEmployeeScales(@Query("companyId") String companyId,
                                                                         @Query("departId") long departId);

        @GET("company/getEmployeeDetail")
        MainThreadCall<HttpResult<EmployeeDetailBean>> getEmployeeDetail(@Query("employeeId") long employeeId);

        /**
         * deptId is a String, so the null that editEmployee passes leaves it out of the form.
         */
        @FormUrlEncoded
        @POST("company/editEmployee")
        MainThreadCall<HttpResult> editEmployee(@Field("id") long id,
                                                @Field("deptId") String deptId,
                                                @Field("name") String name,
                                                @Field("sex") int sex,
                                                @Field("labelIds") String labelIds);

        @GET("company/getPatientList")
        MainThreadCall<HttpResult<PatientMainBean>> getPatients(@Query("companyId") String companyId,
                                                                @Query("keyword") String keyword,
                                                                @Query("labelId") String labelId,
                                                                @Query("page") int page,
                                                                @Query("pageSize") int pageSize);

        /**
         * This endpoint is under expert/ rather than company/, unlike the other patient list.
         */
        @GET("expert/getPatientPage")
        MainThreadCall<HttpResult<PageResult<PatientBean>>> getPatientPage(@Query("keyword") String keyword,
                                                                           @Query("page") int page,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("version") String version);

        @GET("label/getLabelList")
        MainThreadCall<HttpResult<List<LabelBean>>> getLabelList();

        /**
         * patientId is a String query value, and the reply is HttpResult<String>.
         */
        @GET("label/getPatientLabels")
        MainThreadCall<HttpResult<String>> getPatientLabels(@Query("patientId") String patientId);

        @FormUrlEncoded
        @POST("label/updatePatientLabels")
        MainThreadCall<HttpResult> updatePatientLabels(@Field("patientId") String patientId,
                                                       @Field("label") String label);

        @FormUrlEncoded
        @POST("company/sendTest")
        MainThreadCall<HttpResult> sendTest(@Field("companyId") String companyId,
                                            @Field("deptIds") String deptIds,
                                            @Field("labelIds") String labelIds,
                                            @Field("patientIds") String patientIds,
                                            @Field("all") int all,
                                            @Field("themeId") String themeId,
                                            @Field("consumePoint") int consumePoint);

        /**
         * Retrofit appends the query values in parameter order: status, hospitalId, surveyId,
         * surveyType, page.
         */
        @GET("company/getTestRecordList")
        MainThreadCall<HttpResult<PageResult<V3TestBean2>>> getTestRecords(@Query("status") int status,
                                                                           @Query("hospitalId") String hospitalId,
                                                                           @Query("surveyId") String surveyId,
                                                                           @Query("surveyType") String surveyType,
                                                                           @Query("page") int page);
    }
}
