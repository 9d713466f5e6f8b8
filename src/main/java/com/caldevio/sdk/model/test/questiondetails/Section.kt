/*
 * Holds one test section as Gson reads it from JSON, each property bound to the key of the same
 * name. Every field is a nullable var, so a key missing from the payload leaves its value null and
 * callers must check before use.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, so two instances with equal fields are still unequal under ==.
 */
class Section(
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
    @SerializedName("totalQuestions")
    var totalQuestions: Int?
)
