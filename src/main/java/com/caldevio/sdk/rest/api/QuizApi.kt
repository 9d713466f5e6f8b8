/*
 * Retrofit interface for taking a quiz and reading its results. A quiz is looked up by code, and
 * startQuizAttempt returns the attempt details. Most later calls need both quiz_code and
 * quiz_attempt_id, so an attempt must exist before navigation, answer, state and report calls can
 * be made. Write calls post typed bodies that Gson serializes, covering flags, reports, saved
 * answers, clears, timing, submit and evaluate. Every response is wrapped in MasterResponse, and
 * write calls get back only a MasterResponse<String>.
 */
package com.caldevio.sdk.rest.api

import com.caldevio.sdk.model.test.MasterResponse
import com.caldevio.sdk.model.test.QuizAttemptDetails
import com.caldevio.sdk.model.test.QuizAttemptSummary
import com.caldevio.sdk.model.test.QuizClearAnswer
import com.caldevio.sdk.model.test.QuizDetailsResponse
import com.caldevio.sdk.model.test.QuizEvaluate
import com.caldevio.sdk.model.test.QuizFlagQuestion
import com.caldevio.sdk.model.test.QuizReportQuestion
import com.caldevio.sdk.model.test.QuizSaveAnswer
import com.caldevio.sdk.model.test.QuizSaveAttemptState
import com.caldevio.sdk.model.test.QuizStatus
import com.caldevio.sdk.model.test.QuizSubmit
import com.caldevio.sdk.model.test.navigation.QuizNavigation
import com.caldevio.sdk.model.test.questiondetails.QuizQuestionDetails
import com.caldevio.sdk.model.test.reports.attemptReport.AttemptReport
import com.caldevio.sdk.model.test.reports.attemptsolutions.AttemptSolutions
import com.caldevio.sdk.model.test.reports.attempttiming.AttemptTiming
import com.caldevio.sdk.model.test.reports.chapters.Chapters
import com.caldevio.sdk.model.test.reports.quizattempts.QuizAttempts
import com.caldevio.sdk.model.test.reports.quizsubjects.QuizSubjects
import com.caldevio.sdk.model.test.reports.taxonomyreport.TaxonomyReport

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface QuizApi {


    @GET("/service/api/education/exam/v1/get/quiz/details")
    fun getQuizDetails(
        @Query("quiz_code") quizCode: String
    ): Call<MasterResponse<QuizDetailsResponse>>

    @GET("/service/api/education/exam/v1/get/latest/attempt/details")
    fun getQuizLastAttemptDetails(
        @Query("quiz_id") quizId: Int
    ): Call<MasterResponse<QuizAttemptDetails>>

    /**
     * Although this begins an attempt, it is sent as a GET. The Kotlin parameter is department_id
     * but the query key is course_id, and a null value drops that key from the URL.
     */
    @GET("/service/api/education/exam/v1/start/quiz/attempt")
    fun startQuizAttempt(
        @Query("quiz_code") quizCode: String,
        @Query("course_id") department_id: Int?
    ): Call<MasterResponse<QuizAttemptDetails>>

    @GET("/service/api/education/exam/v1/get/quiz/attempt/navigation")
    fun getQuizAttemptNavigation(
        @Query("quiz_code") quizCode: String,
        @Query("quiz_attempt_id") quizAttemptId: Int
    ): Call<MasterResponse<QuizNavigation>>

    /**
     * Next, previous and direct question lookups take identical parameters and return the same
     * MasterResponse<QuizQuestionDetails>; only the path differs.
     */
    @GET("/service/api/education/exam/v1/get/next/question")
    fun getQuizNextQuestionDetails(
        @Query("quiz_code") quizCode: String,
        @Query("quiz_attempt_id") quizAttemptId: Int,
        @Query("question_id") questionId: Int
    ): Call<MasterResponse<QuizQuestionDetails>>

    @GET("/service/api/education/exam/v1/get/previous/question")
    fun getQuizPreviousQuestionDetails(
        @Query("quiz_code") quizCode: String,
        @Query("quiz_attempt_id") quizAttemptId: Int,
        @Query("question_id") questionId: Int
    ): Call<MasterResponse<QuizQuestionDetails>>

    @GET("/service/api/education/exam/v1/get/quiz/question")
    fun getQuizQuestionDetails(
        @Query("quiz_code") quizCode: String,
        @Query("quiz_attempt_id") quizAttemptId: Int,
        @Query("question_id") questionId: Int
    ): Call<MasterResponse<QuizQuestionDetails>>

    /**
     * Reading attempt state returns QuizQuestionDetails, the same type as the question lookups,
     * while saving state posts a QuizSaveAttemptState body.
     */
    @GET("/service/api/education/exam/v1/get/user/quiz/attempt/state")
    fun getQuizAttemptState(
        @Query("quiz_code") quizCode: String,
        @Query("quiz_attempt_id") quizAttemptId: Int
    ): Call<MasterResponse<QuizQuestionDetails>>

    @GET("/service/api/education/exam/v1/get/quiz/attempt/summary")
    fun getQuizAttemptSummary(
        @Query("quiz_code") quizCode: String,
        @Query("quiz_attempt_id") quizAttemptId: Int
    ): Call<MasterResponse<QuizAttemptSummary>>

    @GET("/service/api/education/exam/v1/get/user/quiz/attempt/solutions")
    fun getAttemptSolutions(
        @Query("quiz_code") quizCode: String,
        @Query("quiz_attempt_id") quizAttemptId: Int
    ): Call<MasterResponse<AttemptSolutions>>

    /**
     * getQuizAttempts is overloaded. With only quiz_id it hits the attempts path and yields
     * QuizAttempts; with quiz_attempt_id added it hits the report path and yields AttemptReport.
     */
    @GET("/service/api/education/exam/v1/get/user/quiz/attempts")
    fun getQuizAttempts(@Query("quiz_id") quiz_id: Int): Call<MasterResponse<QuizAttempts>>

    @GET("/service/api/education/exam/v1/get/user/quiz/attempt/report")
    fun getQuizAttempts(
        @Query("quiz_id") quiz_id: Int,
        @Query("quiz_attempt_id") quizAttemptId: Int
    ): Call<MasterResponse<AttemptReport>>

    @GET("/service/api/education/exam/v1/get/quiz/subjects")
    fun getQuizSubjects(@Query("quiz_id") quiz_id: Int): Call<MasterResponse<QuizSubjects>>

    /**
     * Unlike the other attempt reports, this one also filters by quiz_subject_id. It identifies
     * the quiz by code, while getQuizSubjects takes quiz_id.
     */
    @GET("/service/api/education/exam/v1/get/user/quiz/attempt/mtoc/report")
    fun getChapters(
        @Query("quiz_code") quiz_code: String,
        @Query("quiz_subject_id") quiz_subject_id: Int,
        @Query("quiz_attempt_id") quizAttemptId: Int
    ): Call<MasterResponse<Chapters>>

    @GET("/service/api/education/exam/v1/get/user/quiz/attempt/taxonamy/report")
    fun getTaxonomyReport(
        @Query("quiz_code") quiz_code: String,
        @Query("quiz_attempt_id") quizAttemptId: Int
    ): Call<MasterResponse<TaxonomyReport>>

    /**
     * This takes only the quiz code, so it can be called before any attempt exists.
     */
    @GET("/service/api/education/exam/v1/check/quiz/status")
    fun checkQuizStatus(
        @Query("quiz_code") quizCode: String
    ): Call<MasterResponse<QuizStatus>>

    /**
     * Flag and report each post their own body type, and the response carries only a string
     * payload, with no updated question data.
     */
    @POST("/service/api/education/exam/v1/flag/question")
    fun flagQuestion(
        @Body body: QuizFlagQuestion
    ): Call<MasterResponse<String?>>

    @POST("/service/api/education/exam/v1/report/question")
    fun reportQuestion(
        @Body body: QuizReportQuestion
    ): Call<MasterResponse<String?>>

    @POST("/service/api/education/exam/v1/save/user/quiz/attempt/state")
    fun saveQuizAttemptState(
        @Body body: QuizSaveAttemptState
    ): Call<MasterResponse<String?>>

    /**
     * Saving and clearing an answer are separate endpoints with separate bodies. Clearing is an
     * explicit call, not a save with an empty answer.
     */
    @POST("/service/api/education/exam/v1/save/user/answer")
    fun saveAnswer(@Body body: QuizSaveAnswer): Call<MasterResponse<String?>>

    @POST("/service/api/education/exam/v1/clear/user/answer")
    fun clearAnswer(@Body body: QuizClearAnswer): Call<MasterResponse<String?>>

    @POST("/service/api/education/exam/v1/update/quiz/question/attempt/timing")
    fun updateAttemptTiming(@Body attemptTiming: AttemptTiming): Call<MasterResponse<String?>>

    /**
     * Submit and evaluate are separate calls with separate bodies. Nothing here chains them, so
     * the caller decides whether and when evaluation follows a submit.
     */
    @POST("/service/api/education/exam/v1/submit/quiz/attempt")
    fun submitQuiz(
        @Body body: QuizSubmit
    ): Call<MasterResponse<String?>>

    @POST("/service/api/education/exam/v1/evaluate/quiz/attempt")
    fun evaluateQuiz(
        @Body body: QuizEvaluate
    ): Call<MasterResponse<String?>>


}
