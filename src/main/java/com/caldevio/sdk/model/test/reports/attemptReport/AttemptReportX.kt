/*
 * Carries one per-subject result row inside AttemptReport's attemptReport list, parsed by Gson.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

/**
 * Each count may be null and is stored as received, with no check against totalQuestions.
 */
data class AttemptReportX(
    @SerializedName("baseSubjectCode")
    var baseSubjectCode: String?,
    @SerializedName("correct")
    var correct: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("quizSubjectId")
    var quizSubjectId: Int?,
    @SerializedName("totalQuestions")
    var totalQuestions: Int?,
    @SerializedName("unAnswered")
    var unAnswered: Int?,
    @SerializedName("wrong")
    var wrong: Int?
)
