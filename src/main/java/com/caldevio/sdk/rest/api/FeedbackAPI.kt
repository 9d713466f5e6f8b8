/*
 * Retrofit calls for student feedback: fetch a form by category, step through its questions, read
 * a summary for a date range and post responses. Every call returns an untyped JsonObject, so
 * callers parse the fields themselves. The question endpoint is used two ways: with only form_id,
 * or with the previous question id and an optional response.
 */
package com.caldevio.sdk.rest.api

import com.google.gson.JsonObject
import com.caldevio.sdk.model.feedback.submit.SubmitFeedbackQuestion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedbackAPI {


    @GET("service/api/education/student/feedback/v1/get/feedback/form")
    fun getFeedbackForm(
        @Query("category") category: String,
    ): Call<JsonObject>

    @GET("service/api/education/student/feedback/v1/get/feedback/question")
    fun getFeedbackQuestionFirst(
        @Query("form_id") form_id: Int
    ): Call<JsonObject>
    @GET("service/api/education/student/feedback/v1/get/feedback/question")
    fun getFeedbackQuestion(
        @Query("form_id") form_id: Int,
        @Query("previous_question_id") previous_question_id: Int,
        @Query("response") response: Int? = null
    ): Call<JsonObject>
    /**
     * Paths that start with a slash resolve from the host root of the base URL. Paths without one
     * resolve relative to the base URL's path.
     */
    @GET("/service/api/education/student/feedback/v1/get/last/class/details")
    fun getRecentCompletedClassFeedback(): Call<JsonObject>
    @GET("/service/api/education/student/feedback/v1/feedback/summary")
    fun getFeedbackSummary(
        @Query("course_id") course_id: Int,
        @Query("from_date") from_date: Long,
        @Query("to_date") to_date: Long
    ): Call<JsonObject>

    @POST("/service/api/education/student/feedback/v1/update/feedback/response")
    fun submitFeedBackQuestion(
        @Body questionSubmit: SubmitFeedbackQuestion
    ): Call<JsonObject>

}
