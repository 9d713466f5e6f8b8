/*
 * Marks one question in an attempt as flagged or not; fields are nullable yet default to null, 0
 * or false when omitted.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

class QuizFlagQuestion (
    @SerializedName("quizCode")
    var quizCode: String? = null,
    @SerializedName("quizAttemptId")
    var quizAttemptId: Int? = 0,
    @SerializedName("questionId")
    var questionId: Int? = 0,
    @SerializedName("flagged")
    var flagged: Boolean? = false
)
