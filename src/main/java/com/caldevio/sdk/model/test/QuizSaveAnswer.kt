/*
 * Records the response to one question of an attempt as a string, with time spent in seconds; ids
 * and time default to 0.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

class QuizSaveAnswer (
    @SerializedName("quizCode")
    var quizCode: String? = null,
    @SerializedName("quizAttemptId")
    var quizAttemptId: Int? = 0,
    @SerializedName("questionId")
    var questionId: Int? = 0,
    @SerializedName("response")
    var response: String? = null,
    @SerializedName("timeSpentInSec")
    var timeSpentInSec: Int? = 0
)
