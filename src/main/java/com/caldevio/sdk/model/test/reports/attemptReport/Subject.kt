/*
 * Holds one subject's marks, grade and percentages from an attempt report, which Gson fills from
 * the JSON keys named in each @SerializedName.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

/**
 * Every property has a nullable type, so callers must handle null for any value.
 */
data class Subject(

    @SerializedName("averagePercentage")
    var averagePercentage: Int?,
    @SerializedName("baseSubjectCode")
    var baseSubjectCode: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("percentage")
    var percentage: Int?,
    @SerializedName("quizSubjectId")
    var quizSubjectId: Int?,
    @SerializedName("totalMarks")
    var totalMarks: Double?,
    @SerializedName("userGrade")
    var userGrade: Double?
)
