/*
 * Identifies an attempt by its id, quiz code and user id; both ids default to 0 and the code to
 * null.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

class QuizEvaluate (
    @SerializedName("quizAttemptId")
    var quizAttemptId: Int = 0,
    @SerializedName("quizCode")
    var quizCode: String? = null,
    @SerializedName("userId")
    var userId: Int = 0
)
