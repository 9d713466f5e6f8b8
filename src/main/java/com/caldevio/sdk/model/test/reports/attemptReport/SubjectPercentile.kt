/*
 * Carries a subject's percentile from an attempt report, identified by quizSubjectId and
 * baseSubjectCode, and read by Gson from JSON.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

data class SubjectPercentile(
    @SerializedName("baseSubjectCode")
    var baseSubjectCode: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("percentile")
    var percentile: Int?,
    @SerializedName("quizSubjectId")
    var quizSubjectId: Int?
)
