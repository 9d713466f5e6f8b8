/*
 * Gson maps one question entry here from JSON, holding its ids, quiz and section ids, sequence
 * number, marks and nested question details.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys missing from the JSON leave null and callers must check before
 * use.
 */
data class Question(
    @SerializedName("clozeQuestionInfo")
    var clozeQuestionInfo: ClozeQuestionInfo?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("mark")
    var mark: Double?,
    @SerializedName("negativeMarks")
    var negativeMarks: Double?,
    @SerializedName("questionId")
    var questionId: Int?,
    @SerializedName("questionInfo")
    var questionInfo: QuestionInfo?,
    @SerializedName("quizId")
    var quizId: Int?,
    @SerializedName("quizSectionId")
    var quizSectionId: Int?,
    @SerializedName("seqNo")
    var seqNo: Int?
)
