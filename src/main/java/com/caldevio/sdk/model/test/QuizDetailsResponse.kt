/*
 * Carries quiz details with attempt status: how many attempts remain, the latest attempt's status
 * string and whether a re-attempt is available, all nullable.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class QuizDetailsResponse (
    @SerializedName("quizDetails")
    var quizDetails: QuizDetails?,
    @SerializedName("remainingAttemptsCount")
    var remainingAttemptsCount: Int?,
    @SerializedName("latestAttemptStatus")
    var latestAttemptStatus: String?,
    @SerializedName("isReAttemptAvailable")
    var isReAttemptAvailable: Boolean?
):Serializable
