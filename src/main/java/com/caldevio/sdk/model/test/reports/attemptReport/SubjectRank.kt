/*
 * Carries a subject's rank from an attempt report, with the same identifying fields as SubjectPercentile,
 * and read by Gson from JSON.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

data class SubjectRank(
    @SerializedName("baseSubjectCode")
    var baseSubjectCode: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("quizSubjectId")
    var quizSubjectId: Int?,
    @SerializedName("rank")
    var rank: Int?
)
