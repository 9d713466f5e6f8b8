/*
 * Retrofit declarations for general application services: location, FAQ, testimonial, system
 * config, countries and time zones, download links, expert tutoring sessions, and referral
 * members. Each method only builds a Call; nothing is sent until the caller runs execute or
 * enqueue on it. Responses are either a raw Gson JsonObject, left for the caller to read, or a
 * typed model, usually wrapped in MasterResponse. Paths begin with a slash, so Retrofit resolves
 * them from the host of the base URL and drops any base path. getInitialInfo instead takes a
 * complete @Url from the caller.
 */
package com.caldevio.sdk.rest.api;

import com.google.gson.JsonObject;
import com.caldevio.sdk.model.AppInitialData;
import com.caldevio.sdk.model.asktutor.ActiveSubscriptions;
import com.caldevio.sdk.model.asktutor.CancelSessionReq;
import com.caldevio.sdk.model.asktutor.CreateExpertSessionRes;
import com.caldevio.sdk.model.asktutor.CreateSessionChannelReq;
import com.caldevio.sdk.model.asktutor.CreateSessionChannelRes;
import com.caldevio.sdk.model.asktutor.ExpertFeedbackRequest;
import com.caldevio.sdk.model.asktutor.FeedbackReq;
import com.caldevio.sdk.model.asktutor.ReportSessionReq;
import com.caldevio.sdk.model.asktutor.ReportStatusesRes;
import com.caldevio.sdk.model.asktutor.StatusesRes;
import com.caldevio.sdk.model.asktutor.Stream;
import com.caldevio.sdk.model.asktutor.Subject;
import com.caldevio.sdk.model.asktutor.sessions.SessionsRes;
import com.caldevio.sdk.model.faq.FaqRes;
import com.caldevio.sdk.model.referal.ReferralMemberUpdateRequest;
import com.caldevio.sdk.model.referal.ReferralMemberUpdateResponse;
import com.caldevio.sdk.model.referal.ReferralUrl;
import com.caldevio.sdk.model.test.MasterResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime from these annotations, so a method's path, HTTP
 * verb and parameter annotations together define the request.
 */
public interface ApplicationAPI {

    /* Location API */
    @GET("/service/location/api/v1/locationinfo")
    Call<JsonObject> getLocationInfo(
            @Query("tenant_code") String tenant_code,
            @Query("product") String product,
            @Query("client") String client
    );

    /* Location API END */


    /* CMS FAQ LIST API */
    @GET("/service/api/education/common/v1/faq/list")
    Call<JsonObject> getFAQList(@Query("masterStreamCode") String masterStreamCode);

    /* CMS FAQ SET QUESTION API */
    @GET("/service/api/education/common/v1/faq/set/questions")
    Call<MasterResponse<FaqRes>> getFaqQuestions(@Query("faq_set_code") String faqSetCode);

    /**
     * Takes no parameters and sends a plain GET; the result stays an untyped JsonObject.
     */
    @GET("/service/api/education/common/v1/get/timezone")
    Call<JsonObject> getTimeZones();
    /* CMS Testimonial List API */

    @GET("/service/api/education/common/v1/testimonial/list")
    Call<JsonObject> getTestimonialList(@Query("masterStreamCode") String masterStreamCode);
    /* CMS Testimonial List API END */


    @GET("/service/api/education/common/v1/system/config")
    Call<JsonObject> getSystemConfig();
    /* CMS Systemconfig API END */

    @GET
    Call<AppInitialData> getInitialInfo(@Url String url);

    /*  Get countries list
     *
     * @return retrofit call object JsonObject response
     */
    @GET("/service/api/education/common/v1/country/list")
    Call<JsonObject> getCountriesList();


    @GET("/service/api/education/auth/v1/get/download/link")
    Call<JsonObject> getDownloadLink(@Query("mobile") String mobile);


    /**
     * This call and the course endpoints below, apart from expertAdminMessage, wrap their payload
     * in MasterResponse, whereas the CMS endpoints above return raw JsonObject.
     */
    @GET("/service/api/education/course/v1/get/user/active/subscriptions")
    Call<MasterResponse<ActiveSubscriptions>> getActiveSubscriptions();



    /**
     * A RequestBody parameter is sent as is, with its own media type, and bypasses the converter,
     * so the caller must encode the content.
     */
    @POST("/service/api/education/course/v1/assign/expert/to/session")
    Call<MasterResponse<String>> assignExpertToSession(@Body RequestBody requestBody);

    /**
     * No body or query is declared, so the caller supplies nothing to this POST.
     */
    @POST("/service/api/education/course/v1/create/expert/session")
    Call <MasterResponse<CreateExpertSessionRes>> createExpertSession();


    @POST("/service/api/education/course/v1/activate/free/trial/expert/session")
    Call<MasterResponse<String>> activateFreeTrialExpertSession();

    @POST("/service/api/education/course/v1/add/expert/feedback")
    Call<MasterResponse<String>> addExpertFeedback(@Body  ExpertFeedbackRequest feedback);

    /**
     * page and page_size are ints and are always sent. The stream, status and subject filters are
     * omitted when null, so passing null drops that filter.
     */
    @GET("/service/api/education/course/v1/get/expert/subscription/sessions")
    Call<MasterResponse<SessionsRes>> getSubscriptionSessions(@Query("page") int page, @Query("page_size") int pageSize, @Query("stream") String streamCode, @Query("status") String statusCode, @Query("subject") String subjectCode);


    /**
     * Both ids are primitive ints, so 0 is sent rather than omitted when no value is meant.
     */
    @GET("/service/api/education/course/v1/search/expert/session")
    Call<MasterResponse<SessionsRes>> getSearchExpertResults(@Query("tmsUserId") int tmsUserId,@Query("sessionId") int sessionId, @Query("role") String role);

    @POST("/service/api/education/course/v1/add/expert/session/admin/message")
    Call<JsonObject> expertAdminMessage(@Body RequestBody requestBody);

    @GET("/service/api/education/course/v1/list/expert/session/streams")
    Call<MasterResponse<List<Stream>>> getExpertStreams();

    @GET("/service/api/education/course/v1/list/expert/session/subjects")
    Call<MasterResponse<List<Subject>>> getExpertSubjects(@Query("stream_code") String stream_code);


    /**
     * Same query shape as getExpertSessions; only the path differs.
     */
    @GET("/service/api/education/course/v1/get/expert/open/sessions")
    Call<MasterResponse<SessionsRes>> getExpertOpenSessions(@Query("tmsUserId") int tmsUserId,@Query("page") int page, @Query("page_size") int pageSize, @Query("status") String status);

    /**
     * The typed body goes through the configured converter, unlike the RequestBody endpoints.
     */
    @POST("/service/api/education/course/v1/create/expert/session/channel")
    Call<MasterResponse<CreateSessionChannelRes>> createExpertSessionChannel(@Body CreateSessionChannelReq createSessionChannelReq);

    @POST("/service/api/education/course/v1/cancel/user/expert/session")
    Call<MasterResponse<String>> cancelExpertSession(@Body CancelSessionReq cancelSessionReq);

    @GET("/service/api/education/course/v1/get/expert/session/status/list")
    Call<MasterResponse<StatusesRes>> getExpertStatuses();

    @GET("/service/api/education/course/v1/get/expert/session/report/status/list")
    Call<MasterResponse<ReportStatusesRes>> getExpertReportStatuses();

    @GET("/service/api/education/course/v1/get/expert/sessions")
    Call<MasterResponse<SessionsRes>> getExpertSessions(@Query("tmsUserId") int tmsUserId,@Query("page") int page, @Query("page_size") int pageSize, @Query("status") String status);

    /**
     * Shares its path with reportExpertSession; only the body type differs.
     */
    @POST("/service/api/education/course/v1/add/user/feedback")
    Call<MasterResponse<String>> feedbackExpertSession(@Body FeedbackReq feedbackReq);

    @POST("/service/api/education/course/v1/add/user/feedback")
    Call<MasterResponse<String>> reportExpertSession(@Body ReportSessionReq reportSessionReq);

    /**
     * The referral endpoints live under their own path prefix rather than /service. This one and
     * getMemberAccess take a raw RequestBody named paramMap.
     */
    @POST("/referralrock/api/members")
    Call<JsonObject> registerMember(@Body RequestBody paramMap);

    @POST("/referralrock/api/memberaccess")
    Call<JsonObject> getMemberAccess(@Body RequestBody paramMap);

    /**
     * The whole filter travels as the single "query" parameter, which Retrofit URL-encodes.
     */
    @GET("/referralrock/api/members")
    Call<JsonObject> getMembers(@Query("query")String query);

    /**
     * Returns ReferralMemberUpdateResponse directly, without the MasterResponse wrapper.
     */
    @POST("/referralrock/api/members/update")
    Call<ReferralMemberUpdateResponse> updateReferralMember(@Body ReferralMemberUpdateRequest referralMemberUpdate);

    @POST("/service/api/education/auth/v1/update/user/referral/url")
    Call<JsonObject> updateReferralUrl(@Body ReferralUrl referralUrl);


    /**
     * Like assignExpertToSession, it posts a raw RequestBody the caller must build.
     */
    @POST("/service/api/education/course/v1/add/expert/to/session/chat")
    Call<MasterResponse<String>> startSessionByTutor(@Body RequestBody requestBody);
}
