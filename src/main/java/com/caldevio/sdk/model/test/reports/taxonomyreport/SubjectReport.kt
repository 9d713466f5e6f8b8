/*
 * Per-subject result in a taxonomy report: correct, wrong and unanswered counts against
 * totalQuestions, with a per-tag breakdown in tagAttempts. Gson fills it from JSON and any field
 * may be null, so check before summing.
 */
package com.caldevio.sdk.model.test.reports.taxonomyreport

import com.google.gson.annotations.SerializedName

data class SubjectReport(
    @SerializedName("baseSubjectCode")
    var baseSubjectCode: String?,
    @SerializedName("correct")
    var correct: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("quizSubjectId")
    var quizSubjectId: Int?,
    @SerializedName("tagAttempts")
    var tagAttempts: List<TagAttempt>?,
    @SerializedName("totalQuestions")
    var totalQuestions: Int?,
    @SerializedName("unAnswered")
    var unAnswered: Int?,
    @SerializedName("wrong")
    var wrong: Int?
)
