/*
 * Gson-read pairing of a quiz with its attempts; either may be null.
 */
package com.caldevio.sdk.model.test.reports.quizattempts

import com.google.gson.annotations.SerializedName

data class QuizAttempts(
    @SerializedName("attempts")
    var attempts: List<Attempt>?,
    @SerializedName("quiz")
    var quiz: Quiz?
)
