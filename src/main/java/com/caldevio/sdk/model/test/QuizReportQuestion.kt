/*
 * Reports one question of an attempt with a reported flag and free-text remarks; every field
 * defaults, so it can be built empty and filled in.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

class QuizReportQuestion (
    @SerializedName("quizCode")
    var quizCode: String? = null,
    @SerializedName("quizAttemptId")
    var quizAttemptId: Int? = 0,
    @SerializedName("questionId")
    var questionId: Int? = 0,
    @SerializedName("isReported")
    var isReported: Boolean? = false,
    @SerializedName("remarks")
    var remarks: String? = null
)
