/*
 * Mirrors Attempt field for field with the same JSON keys, so the same per-question payload can be
 * parsed into either type.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * As separate classes, an AttemptX never equals an Attempt even with identical values, and
 * converting between them must copy each property.
 */
data class AttemptX(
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
