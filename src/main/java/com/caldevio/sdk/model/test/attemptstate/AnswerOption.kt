/*
 * Holds one answer choice, with its text and format, and the questionId that links it back to its
 * question.
 */
package com.caldevio.sdk.model.test.attemptstate

import com.google.gson.annotations.SerializedName

class AnswerOption(
    @SerializedName("answer") var answer: String?,
    @SerializedName("answerFormat") var answerFormat: String?,
    @SerializedName("id") var id: Int?,
    @SerializedName("questionId") var questionId: Int?
)
