/*
 * Holds one section record parsed by Gson, each property bound to the JSON key in its
 * SerializedName annotation, so renaming a property leaves the wire format unchanged.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because an absent key leaves it null, so marks, counts and limits
 * need null checks before arithmetic.
 */
data class SectionX(
    @SerializedName("breakTime")
    var breakTime: Int?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("instructions")
    var instructions: String?,
    @SerializedName("marksPerQuestion")
    var marksPerQuestion: Double?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("negativeMarks")
    var negativeMarks: Double?,
    @SerializedName("quizId")
    var quizId: Int?,
    @SerializedName("quizSubjectId")
    var quizSubjectId: Int?,
    @SerializedName("seqNo")
    var seqNo: Int?,
    @SerializedName("timeLimit")
    var timeLimit: Int?,
    @SerializedName("totalMandatoryQuestions")
    var totalMandatoryQuestions: Int?,
    @SerializedName("totalMarks")
    var totalMarks: Double?,
    @SerializedName("totalQuestions")
    var totalQuestions: Int?
)
