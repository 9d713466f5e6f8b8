/*
 * Retrofit interface for parents: login, signup and OTP exchanges, passcode handling, and
 * progress, schedule and test-history reports for a student's course. Most POST calls take a
 * prebuilt okhttp RequestBody, so the caller picks its encoding and fields. Most responses stay
 * raw JsonObject, while a few are typed as MasterResponse wrappers that Gson fills. Several
 * endpoints are declared twice as overloads on one path, one without and one with a date range.
 * Calls are only built here; callers must execute or enqueue the returned Call.
 */
package com.caldevio.sdk.rest.api

import com.google.gson.JsonObject
import com.caldevio.sdk.model.managers.ManagerRes
import com.caldevio.sdk.model.progressSummary.contentAnalysis.ContentAnalysisResponse
import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletionResponse
import com.caldevio.sdk.model.progressSummary.subjectAnalysis.SubjectAnalysisResponse
import com.caldevio.sdk.model.progressSummary.timeSpent.TimeSpentResponse
import com.caldevio.sdk.model.recentlyTakenTests.getSubjets.RecentSubjectsResponse
import com.caldevio.sdk.model.test.MasterResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface ParentAPI {


    /**
     * The RequestBody is sent as given, and nothing here checks its content, so its field names
     * and content type rest entirely with the caller.
     */
    @POST("/service/api/parent/v1/parent/login")
    fun parentLogin(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/add/parent")
    fun addParentDetails(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/get/otp")
    fun getParentOTP(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/get/parent/otp")
    fun commonParentGetOTP(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/verify/parent/otp")
    fun commonVerifyParentOTP(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/resend/parent/otp")
    fun commonParentResendOTP(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/verify/parent/signup")
    fun parentSignupVerifyOTP(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/test/verify/otp")
    fun parentVerifyOTP(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/resend/otp")
    fun parentResendOTP(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/verify/add/parent")
    fun addParentByVerify(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/signout/parent")
    fun parentLogout(
        @HeaderMap headers: Map<String, String>
    ): Call<JsonObject>
    /**
     * This path sits outside the /service/api prefix used by every other call in this interface.
     */
    @POST("/service/parent/send")
    fun encryptAPI(
        @Body body: RequestBody
    ): Call<JsonObject>

    @GET("/service/api/parent/v1/get/parent/details")
    fun getParentDetails(
        @Query("parent_id") parentId: Int,
    ): Call<JsonObject>

    /**
     * Typed result: Gson maps the body into MasterResponse<ManagerRes> rather than leaving it as
     * JsonObject.
     */
    @GET("/service/api/parent/v1/get/student/manager/details")
    fun getManagerDetails(
        @Query("user_id") userId: Int,
    ): Call<MasterResponse<ManagerRes>>

    @GET("/service/api/parent/v1/list/student/courses")
    fun getStudentCoursesList(
        @Query("user_id") userID: Int,
    ): Call<JsonObject>

    /**
     * verifyOTP and verifyStudentOTP use the same path and the same body type, so they send
     * identical requests.
     */
    @POST("/service/api/parent/v1/verify/user/otp")
    fun verifyOTP(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/verify/user/otp")
    fun verifyStudentOTP(
        @Body body: RequestBody
    ): Call<JsonObject>

    /**
     * Although this updates parent details, it goes to the education auth path rather than the
     * parent prefix.
     */
    @POST("/service/api/education/auth/v1/update/parent")
    fun updateParentDetails(
        @Body body: RequestBody
    ): Call<JsonObject>

    /**
     * This overload sends no start_date or end_date. The overload below adds both as strings on
     * the same path.
     */
    @GET("service/api/parent/v1/user/chapters/completion")
    fun getSubjectProgressChapterCompletionData(
        @Query("course_id") course_id: String,
        @Query("subject_id") subject_id: String,
    ): Call<JsonObject>

    @GET("service/api/parent/v1/user/chapters/completion")
    fun getSubjectProgressChapterCompletionData(
        @Query("course_id") course_id: String,
        @Query("subject_id") subject_id: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): Call<JsonObject>


    @GET("service/api/parent/v1/content/analysis")
    fun getSubjectProgressContentAnalysisData(
        @Query("course_id") course_id: String,
        @Query("subject_id") subject_id: String,
    ): Call<JsonObject>

    @GET("service/api/parent/v1/content/analysis")
    fun getSubjectProgressContentAnalysisData(
        @Query("course_id") course_id: String,
        @Query("subject_id") subject_id: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): Call<JsonObject>


    @GET("/service/api/parent/v1/content/completion")
    fun getSubjectProgressContentCompletion(
        @Query("course_id") course_id: String,
        @Query("subject_id") subject_id: String,
    ): Call<JsonObject>

    /**
     * Retrofit appends query parameters in declaration order, so this overload puts start_date
     * first. The key names match the two-argument version.
     */
    @GET("/service/api/parent/v1/content/completion")
    fun getSubjectProgressContentCompletion(
        @Query("start_date") startDate: String,
        @Query("course_id") course_id: String,
        @Query("subject_id") subject_id: String,
        @Query("end_date") endDate: String,
    ): Call<JsonObject>


    /**
     * A null start_date or end_date is left out of the URL, so passing both as null yields a
     * course-wide request with only course_id. The dates here are Long values, while the
     * subject-level overloads take strings.
     */
    @GET("/service/api/parent/v1/content/completion")
    fun getContentCompletion(
        @Query("course_id") course_id: String,
        @Query("start_date") start_date: Long?,
        @Query("end_date") end_date: Long?
    ): Call<JsonObject>

    @GET("service/api/parent/v1/content/analysis")
    fun getContentAnalysisData(
        @Query("course_id") course_id: String
    ): Call<JsonObject>

    /**
     * Setup, reset and verify of the passcode all post a caller-built RequestBody and return raw
     * JsonObject.
     */
    @POST("/service/api/parent/v1/setup/passcode")
    fun setPasscode(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/reset/passcode")
    fun resetPasscode(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/verify/passcode")
    fun verifyPasscode(
        @Body body: RequestBody
    ): Call<JsonObject>

    /**
     * Parents API(Schedule)
     */
    @GET("/service/api/parent/v1/course/calendar")
    fun getCourseCalendar(
        @Query("course_id") course_id: String,
        @Query("start_time") start_time: Long?,
        @Query("end_time") end_time: Long?,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/get/dummy/otp")
    fun getParentDummyOtp(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/acquire/user/session")
    fun acquireSession(
        @Body body: RequestBody
    ): Call<JsonObject>
    /**
     * Unlike the string dates of the report calls below, startDate and endDate are Long values,
     * turned into query text with toString.
     */
    @GET("service/api/parent/v1/day/wise/contents/schedule")
    fun getContentScheduledDates(
        @Query("course_id") course_id: String,
        @Query("start_date") startDate: Long,
        @Query("end_date") endDate: Long
    ): Call<JsonObject>

    /**
     * This call and the three report calls after it take the same course id and string date range,
     * and each parses into its own MasterResponse type.
     */
    @GET("service/api/parent/v1/subject/analysis")
    fun getSubjectAnalysisData(
        @Query("course_id") courseId: String,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?
    ): Call<MasterResponse<SubjectAnalysisResponse>>

    @GET("service/api/parent/v1/time/spent/data")
    fun getTimeSpentData(
        @Query("course_id") courseId: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): Call<MasterResponse<TimeSpentResponse>>

    /**
     * Unlike the other content/completion declarations, this path has no leading slash. It
     * therefore resolves relative to the base URL's path, and it reaches the same URL as they do
     * only when the base URL has no path.
     */
    @GET("service/api/parent/v1/content/completion")
    fun getContentCompletionData(
        @Query("course_id") courseId: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): Call<MasterResponse<ContentCompletionResponse>>

    /**
     * This shares its path and name with the one-argument getContentAnalysisData, but it adds a
     * date range and has Gson parse into ContentAnalysisResponse. The one-argument form returns
     * raw JsonObject.
     */
    @GET("service/api/parent/v1/content/analysis")
    fun getContentAnalysisData(
        @Query("course_id") courseId: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): Call<MasterResponse<ContentAnalysisResponse>>

    /**
     * offset and count are passed through unchanged; this interface sets no bounds on them.
     */
    @GET("service/api/parent/v1/recent/tests/taken")
    fun getRecentTakenTests(@Query("course_id") course_id: String,
                            @Query("offset") offset: Int,
                            @Query("count") count: Int,
    ): Call<JsonObject>

    /**
     * With encoded = true, Retrofit inserts subject_ids without percent-encoding it, so the caller
     * must pass a value already encoded for a URL query.
     */
    @GET("service/api/parent/v1/recent/tests/taken")
    fun getRecentTakenTests(@Query("course_id") course_id: String,
                            @Query("offset") offset: Int,
                            @Query("count") count: Int,
                            @Query("subject_ids", encoded = true) subject_ids : String
    ): Call<JsonObject>

    /**
     * This lives under the education course path rather than the parent prefix, and it parses into
     * RecentSubjectsResponse.
     */
    @GET("service/api/education/course/v1/get/course/subjects")
    fun getRecentTakenTestSubjects(@Query("course_id") courseId: String): Call<MasterResponse<RecentSubjectsResponse>>

    @GET("service/api/parent/v1/recent/concepts")
    fun getRecentConceptsTests(@Query("course_id") course_id: String,
                            @Query("offset") offset: Int,
                            @Query("count") count: Int
    ): Call<JsonObject>

    /**
     * This uses the same path as getRecentConceptsTests but under a separate name rather than as
     * an overload. It adds the pre-encoded subject_ids filter.
     */
    @GET("service/api/parent/v1/recent/concepts")
    fun getRecentConceptsTestswithSubjects(@Query("course_id") course_id: String,
                               @Query("offset") offset: Int,
                               @Query("count") count: Int,
                               @Query("subject_ids", encoded = true) subject_ids : String
    ): Call<JsonObject>

}
