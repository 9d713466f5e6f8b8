/*
 * Describes one quiz section as parsed from JSON: its text, order, question counts, timing and
 * scoring values, linked to its quiz and subject by id.
 */
package com.caldevio.sdk.model.test.attemptstate

import com.google.gson.annotations.SerializedName

/**
 * marksPerQuestion and negativeMarks are Doubles, so fractional scores fit;
 * totalMandatoryQuestions sits beside totalQuestions, and nothing here checks these values against
 * each other.
 */
class Section(
    @SerializedName("breakTime") var breakTime: Int?,
    @SerializedName("description") var description: String?,
    @SerializedName("id") var id: Int?,
    @SerializedName("instructions") var instructions: String?,
    @SerializedName("marksPerQuestion") var marksPerQuestion: Double?,
    @SerializedName("name") var name: String?,
    @SerializedName("negativeMarks") var negativeMarks: Double?,
    @SerializedName("quizId") var quizId: Int?,
    @SerializedName("quizSubjectId") var quizSubjectId: Int?,
    @SerializedName("seqNo") var seqNo: Int?,
    @SerializedName("timeLimit") var timeLimit: Int?,
    @SerializedName("totalMandatoryQuestions") var totalMandatoryQuestions: Int?,
    @SerializedName("totalQuestions") var totalQuestions: Int?
)
