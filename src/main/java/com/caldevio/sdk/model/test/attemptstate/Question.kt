/*
 * Describes one question placed in a quiz, linking it to its quiz and section by id and carrying
 * its mark and its order.
 */
package com.caldevio.sdk.model.test.attemptstate

import com.google.gson.annotations.SerializedName

/**
 * questionInfo holds the content and answer options; id and questionId are separate fields and
 * must not be mixed up.
 */
class Question(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("mark")
    var mark: Double?,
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
