/*
 * Carries one quiz attempt record parsed by Gson, tied to a quiz and a user by integer ids.
 */
package com.caldevio.sdk.model.test.reports.quizattempts

import com.google.gson.annotations.SerializedName

/**
 * The time fields are Long rather than Int, and every property is nullable, so a missing key comes
 * through as null and callers must check before use.
 */
data class Attempt(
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
