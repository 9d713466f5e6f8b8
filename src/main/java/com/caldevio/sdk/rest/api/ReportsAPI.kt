/*
 * Declares the Retrofit endpoints behind a student's report screens: test performance and
 * percentile data, time spent, practice-test attempts, mock and recent tests, and the subject list
 * used to filter them. Each method only builds a Call, and nothing is sent until the caller
 * executes or enqueues it. Calls typed as MasterResponse fit the execute and enqueue extensions in
 * Results.kt. Calls returning a raw JsonObject fit simpleExecute and simpleEnqueue and leave
 * parsing to the caller.
 */
package com.caldevio.sdk.rest.api

import com.google.gson.JsonObject
import com.caldevio.sdk.model.reports.AttemptedPracticeTestResponse
import com.caldevio.sdk.model.reports.ChapterPracticeTestResponse
import com.caldevio.sdk.model.reports.ChapterTimeSpentResponse
import com.caldevio.sdk.model.reports.MockTestsTakenResponse
import com.caldevio.sdk.model.reports.TopicPracticeTestResponse
import com.caldevio.sdk.model.reports.TopicTimeSpentResponse
import com.caldevio.sdk.model.reports.baseSubject.BaseSubjectListResponse
import com.caldevio.sdk.model.reports.percentilegraph.PercentileGraphResponse
import com.caldevio.sdk.model.reports.performance.PerformanceSummaryResponse
import com.caldevio.sdk.model.reports.recentAtteptTest.RecentlyAttempTestResponse
import com.caldevio.sdk.model.test.MasterResponse
import com.caldevio.sdk.model.timespent.TimeSpentDataResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit generates the implementation from these annotations, so each path resolves against the
 * base URL of whichever client creates the interface, for example through getApi.
 */
interface ReportsAPI {

    // ========== Performance & Analytics ==========

    @GET("service/api/education/exam/v1/get/user/course/tests/performance")
    fun getPerformanceSummary(
        @Query("course_id") courseId: Int,
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long,
        @Query("test_type") testType: String
    ): Call<MasterResponse<PerformanceSummaryResponse>>

    /**
     * Takes the same filters as the performance summary, plus subject_code.
     */
    @GET("service/api/education/exam/v1/get/user/course/percentile/graph")
    fun getPercentileGraph(
        @Query("course_id") courseId: Int,
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long,
        @Query("test_type") testType: String,
        @Query("subject_code") subjectCode: String?
    ): Call<MasterResponse<PercentileGraphResponse>>

    /**
     * Returns an untyped JsonObject, so the caller reads the fields itself and no MasterResponse
     * unwrapping applies.
     */
    @GET("service/api/education/exam/v1/get/user/course/strong/weak/chapters")
    fun getStrengths(
        @Query("course_id") courseId: Int,
        @Query("base_subject_code") baseSubjectCode: String
    ): Call<JsonObject>

    /**
     * Takes the course-level summary's filters plus base_subject_code, and the response comes back
     * untyped.
     */
    @GET("service/api/education/exam/v1/get/user/subject/tests/performance")
    fun getTestPerformance(
        @Query("course_id") courseId: Int,
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long,
        @Query("test_type") testType: String,
        @Query("base_subject_code") baseSubjectCode: String
    ): Call<JsonObject>


    // ========== Time Spent Reports ==========

    @GET("service/api/student/v1/time/spent/data")
    fun getTimeSpent(
        @Query("course_id") courseId: Int,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?
    ): Call<MasterResponse<TimeSpentDataResponse>>

    /**
     * Retrofit drops a query parameter whose value is null, so passing null for the subject or
     * either time bound leaves that filter out of the URL.
     */
    @GET("service/api/education/course/v1/get/chapters/time/spent/report")
    fun getChapterTimeSpent(
        @Query("course_id") courseId: Int,
        @Query("subject_id") subjectId: Int?,
        @Query("start_time") startTime: Long?,
        @Query("end_time") endTime: Long?
    ): Call<MasterResponse<ChapterTimeSpentResponse>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and discard any path
     * in the base URL, while the other paths here are relative and keep it; the two agree only
     * when the base URL has no path.
     */
    @GET("/service/api/education/course/v1/get/topics/time/spent/report")
    fun getTopicTimeSpent(
        @Query("course_id") courseId: Int,
        @Query("chapter_id") chapterId: Int,
        @Query("start_time") startTime: Long?,
        @Query("end_time") endTime: Long?
    ): Call<MasterResponse<TopicTimeSpentResponse>>


    // ========== Practice Test Reports ==========

    @GET("service/api/student/v1/get/practice/tests/attempted/data")
    fun getAttemptedPracticeTests(
        @Query("course_id") courseId: Int,
        @Query("topic_id") topicId: Int,
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long
    ): Call<MasterResponse<AttemptedPracticeTestResponse>>

    /**
     * Keyed by subject_id, while the topic report below is keyed by chapter_id; unlike the
     * time-spent reports, both time bounds here are non-null and always sent.
     */
    @GET("service/api/student/v1/get/chapter/practice/tests/attempted/report")
    fun getChapterPracticeTests(
        @Query("course_id") courseId: Int,
        @Query("subject_id") subjectId: Int,
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long
    ): Call<MasterResponse<ChapterPracticeTestResponse>>

    @GET("service/api/student/v1/get/topic/practice/tests/attempted/report")
    fun getTopicPracticeTests(
        @Query("course_id") courseId: Int,
        @Query("chapter_id") chapterId: Int,
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long
    ): Call<MasterResponse<TopicPracticeTestResponse>>


    // ========== Mock & Recent Tests ==========

    @GET("service/api/education/course/v1/get/mock/tests/taken")
    fun getMockTestsTaken(
        @Query("course_id") courseId: Int,
        @Query("offset") offset: Int?,
        @Query("count") count: Int?
    ): Call<MasterResponse<MockTestsTakenResponse>>

    /**
     * Posts a caller-built RequestBody to the same path as getRecentlyTakenTestsByType; this
     * variant returns raw JSON and the other a typed MasterResponse.
     */
    @POST("service/api/education/exam/v1/get/user/recently/taken/tests")
    fun getRecentlyTakenTests(@Body body: RequestBody): Call<JsonObject>

    @POST("service/api/education/exam/v1/get/user/recently/taken/tests")
    fun getRecentlyTakenTestsByType(@Body body: RequestBody): Call<MasterResponse<RecentlyAttempTestResponse>>


    // ========== Metadata ==========

    @GET("service/api/education/exam/v1/get/course/quiz/base/subjects")
    fun getBaseSubjectsList(
        @Query("course_id") courseId: Int,
        @Query("test_type") testType: String?
    ): Call<MasterResponse<BaseSubjectListResponse>>
}
