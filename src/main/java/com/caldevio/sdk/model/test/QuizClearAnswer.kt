/*
 * Names the quiz, attempt and question to clear; every field has a default, so an empty instance
 * is valid.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

class QuizClearAnswer (
    @SerializedName("quizCode")
    var quizCode: String? = null,
    @SerializedName("quizAttemptId")
    var quizAttemptId: Int = 0,
    @SerializedName("questionId")
    var questionId: Int = 0
)
