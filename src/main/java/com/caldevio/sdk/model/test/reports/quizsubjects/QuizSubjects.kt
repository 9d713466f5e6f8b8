/*
 * Wraps a quiz report's subject list, which may be null.
 */
package com.caldevio.sdk.model.test.reports.quizsubjects

import com.google.gson.annotations.SerializedName

data class QuizSubjects(
    @SerializedName("subjects")
    var subjects: List<Subject>?
)
