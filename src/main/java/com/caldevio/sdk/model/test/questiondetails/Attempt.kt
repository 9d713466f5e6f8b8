/*
 * Gson-mapped record of a user's attempt at one question, linking questionId, quizAttemptId and
 * userId with flag state, summaries and grading status; every property is nullable.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

class Attempt(
    @SerializedName("feedbackBehaviour") var feedbackBehaviour: String?,
    @SerializedName("flagged") var flagged: Boolean?,
    @SerializedName("questionId") var questionId: Int?,
    @SerializedName("questionSummary") var questionSummary: String?,
    @SerializedName("responseSummary") var responseSummary: String?,
    @SerializedName("quizAttemptId") var quizAttemptId: Int?,
    @SerializedName("userId") var userId: Int?,
    @SerializedName("gradeStatus") var gradeStatus: String?
)
