/*
 * Places one question within a quiz and section, binding each JSON key to the property of the same
 * name and leaving missing keys null.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

/**
 * Carries both clozeQuestionInfo and questionInfo; mark here is a Double, while QuestionInfo uses
 * Float.
 */
class Question(
    @SerializedName("clozeQuestionInfo")
    var clozeQuestionInfo: ClozeQuestionInfo?,
    @SerializedName("questionInfo")
    var questionInfo: QuestionInfo?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("mark")
    var mark: Double?,
    @SerializedName("questionId")
    var questionId: Int?,
    @SerializedName("quizId")
    var quizId: Int?,
    @SerializedName("quizSectionId")
    var quizSectionId: Int?,
    @SerializedName("seqNo")
    var seqNo: Int?
)
