/*
 * Pairs a QuizX with its Subject list; Gson leaves either null when its key is missing.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class Quiz(
    @SerializedName("quiz")
    var quiz: QuizX?,
    @SerializedName("subjects")
    var subjects: List<Subject>?
)
