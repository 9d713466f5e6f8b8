/*
 * Holds one quiz attempt's report figures as Gson reads them from JSON, with each property bound
 * to the key named in its @SerializedName annotation.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and mutable, so a key missing from the payload stays null, and
 * subjectGrades has untyped elements that callers must check before use.
 */
data class QuizAttemptDetails(
    @SerializedName("accuracyPercentage")
    var accuracyPercentage: Int?,
    @SerializedName("attemptPercentage")
    var attemptPercentage: Int?,
    @SerializedName("averageTimeTaken")
    var averageTimeTaken: Int?,
    @SerializedName("correctAttempted")
    var correctAttempted: Int?,
    @SerializedName("finisheddate")
    var finisheddate: Long?,
    @SerializedName("maxScore")
    var maxScore: Double?,
    @SerializedName("percentile")
    var percentile: Double?,
    @SerializedName("subjectGrades")
    var subjectGrades: List<Any?>?,
    @SerializedName("timeTaken")
    var timeTaken: Int?,
    @SerializedName("totalAttempted")
    var totalAttempted: Int?,
    @SerializedName("unanswered")
    var unanswered: Int?,
    @SerializedName("userScore")
    var userScore: Double?,
    @SerializedName("wrongAttempted")
    var wrongAttempted: Int?
)
