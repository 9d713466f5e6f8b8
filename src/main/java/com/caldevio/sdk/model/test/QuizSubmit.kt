/*
 * Holds only a quiz code and attempt id, defaulting to null and 0 when omitted.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

class QuizSubmit (
    @SerializedName("quizCode")
    var quizCode: String? = null,
    @SerializedName("quizAttemptId")
    var quizAttemptId: Int? = 0
)
