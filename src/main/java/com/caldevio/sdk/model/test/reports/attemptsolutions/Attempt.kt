/*
 * Holds one question's record within a quiz attempt, which Gson fills from JSON using the key
 * named in each annotation.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key absent from the JSON leaves its property null, and
 * callers must null-check before use.
 */
data class Attempt(
    @SerializedName("feedbackBehaviour")
    var feedbackBehaviour: String?,
    @SerializedName("flagged")
    var flagged: Boolean?,
    @SerializedName("questionId")
    var questionId: Int?,
    @SerializedName("questionSummary")
    var questionSummary: String?,
    @SerializedName("quizAttemptId")
    var quizAttemptId: Int?,
    @SerializedName("responseSummary")
    var responseSummary: String?,
    @SerializedName("userId")
    var userId: Int?
)
