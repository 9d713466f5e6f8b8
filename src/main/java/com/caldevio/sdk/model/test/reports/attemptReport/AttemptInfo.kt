/*
 * Holds one quiz attempt's details, filled from JSON by Gson through each property's
 * SerializedName key.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable and mutable, so a missing key leaves null instead of failing, and
 * readers must null-check; stats nests a Stats object.
 */
data class AttemptInfo(
    @SerializedName("attemptNo")
    var attemptNo: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isPreviewUser")
    var isPreviewUser: Boolean?,
    @SerializedName("quizAttemptId")
    var quizAttemptId: Int?,
    @SerializedName("quizId")
    var quizId: Int?,
    @SerializedName("state")
    var state: String?,
    @SerializedName("stats")
    var stats: Stats?,
    @SerializedName("sumGrades")
    var sumGrades: Double?,
    @SerializedName("timeCheckState")
    var timeCheckState: Long?,
    @SerializedName("timeFinish")
    var timeFinish: Long?,
    @SerializedName("timeStart")
    var timeStart: Long?,
    @SerializedName("userId")
    var userId: Int?
)
