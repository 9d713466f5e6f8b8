/*
 * Holds one subject entry from an attempt-solutions report. Gson fills it by matching each JSON
 * key to the property named in its SerializedName annotation.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so any key missing from the JSON is left as null.
 */
data class SubjectX(
    @SerializedName("description")
    var description: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("quizBaseSubjectCode")
    var quizBaseSubjectCode: String?,
    @SerializedName("quizId")
    var quizId: Int?,
    @SerializedName("seqNo")
    var seqNo: Int?,
    @SerializedName("totalMarks")
    var totalMarks: Double?,
    @SerializedName("totalQuestions")
    var totalQuestions: Int?
)
