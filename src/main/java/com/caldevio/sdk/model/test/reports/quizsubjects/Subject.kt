/*
 * One subject section of a quiz as Gson reads it from JSON, tied to its quiz by quizId. Every
 * field is nullable, and totalMarks is a Double, so marks may be fractional.
 */
package com.caldevio.sdk.model.test.reports.quizsubjects

import com.google.gson.annotations.SerializedName

data class Subject(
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
