/*
 * Records the seconds spent on one question within one quiz attempt, filled by Gson from JSON.
 */
package com.caldevio.sdk.model.test.reports.attempttiming

import com.google.gson.annotations.SerializedName

data class AttemptTiming(
    @SerializedName("questionId")
    var questionId: Int?,
    @SerializedName("quizAttemptId")
    var quizAttemptId: Int?,
    @SerializedName("timeSpentInSec")
    var timeSpentInSec: Int?
)
